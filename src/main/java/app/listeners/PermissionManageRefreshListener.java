/*
 * Connects the manager screen's SwipeRefreshLayout to its activity. Each pull-to-refresh gesture
 * calls PermissionManageActivity.refreshList, which does the actual reload; nothing else happens
 * here.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;

public class PermissionManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PermissionManageActivity activity;

    public PermissionManageRefreshListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PermissionManageActivity.refreshList(activity);
    }
}
