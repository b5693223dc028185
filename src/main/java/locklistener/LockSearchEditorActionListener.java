/*
 * Starts a lock search when the soft keyboard's search action is pressed in the search field.
 */
package locklistener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity;

/**
 * 键盘的搜索键：按输入的门牌号搜索门锁
 */
public class LockSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchLockActivity activity;

    public LockSearchEditorActionListener(SearchLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and returning true consumes it. Any other action
        // returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchLockActivity.startSearch(activity);
            return true;
        }
        return false;
    }
}
