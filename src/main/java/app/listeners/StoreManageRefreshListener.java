/*
 * Connects the store list's SwipeRefreshLayout to its activity. Each pull-to-refresh gesture calls
 * StoreManageActivity.refreshStores, which does the actual reload.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;

public class StoreManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StoreManageActivity activity;

    public StoreManageRefreshListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        StoreManageActivity.refreshStores(activity);
    }
}
