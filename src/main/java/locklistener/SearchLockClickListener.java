/*
 * Forwards debounced taps on the lock search screen's close icon to SearchLockActivity.onClick,
 * which picks its action from the clicked view.
 */
package locklistener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity;
import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity_ViewBinding;

/**
 * iv_close 的点击（ButterKnife 绑定的 onClick）
 */
public class SearchLockClickListener extends DebouncingOnClickListener {

    public final SearchLockActivity_ViewBinding binding;
    public final SearchLockActivity target;

    public SearchLockClickListener(SearchLockActivity_ViewBinding binding, SearchLockActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the view on so that the activity's onClick can branch on its id.
        target.onClick(v);
    }
}
