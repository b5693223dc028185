/*
 * Row click listener for the manager list. onItemClick has an empty body, so tapping a row does
 * nothing; only child views inside the row act.
 */
package app.listeners;

import android.view.View;

import recycler.ItemAdapter;

import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;

public class PermissionManageItemClickListener implements ItemAdapter.ItemClickListener {
    public final PermissionManageActivity activity;

    public PermissionManageItemClickListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
    }
}
