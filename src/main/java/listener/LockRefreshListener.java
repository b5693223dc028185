/*
 * Reloads the door-lock list when the user pulls down to refresh.
 */
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment;

/**
 * 门锁列表下拉刷新：不显示加载框，重新请求门锁列表
 */
public class LockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DoorLockFragment fragment;

    public LockRefreshListener(DoorLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Passing false suppresses the loading dialog, because the swipe spinner already shows
        // progress.
        DoorLockFragment.callLoadLockList(fragment, false);
    }
}
