/*
 * Hides the previous search results once the search field is emptied. The result flag is cleared
 * so that the next search, through showLockList, shows the list again.
 */
package locklistener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity;

/**
 * 清空搜索框时收起上一次的搜索结果，下次搜索时（showLockList）再显示
 */
public class LockSearchTextWatcher implements TextWatcher {

    public final SearchLockActivity activity;

    public LockSearchTextWatcher(SearchLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only when the text is empty and results are flagged as shown. Emptying an already
        // empty field, or deleting while no results are flagged, does nothing.
        if (TextUtils.isEmpty(s) && SearchLockActivity.hasSearchResult(activity)) {
            // The flag is cleared together with hiding the list, so that the state matches the
            // list's visibility.
            SearchLockActivity.setSearchResult(activity, false);
            activity.rvLock.setVisibility(View.GONE);
        }
    }
}
