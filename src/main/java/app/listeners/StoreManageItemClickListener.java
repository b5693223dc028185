/*
 * Row click listener for the store list. onItemClick has an empty body, so tapping a row does
 * nothing; only the row's buttons act.
 */
package app.listeners;

import android.view.View;

import recycler.ItemAdapter;

import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;

public class StoreManageItemClickListener implements ItemAdapter.ItemClickListener {
    public final StoreManageActivity activity;

    public StoreManageItemClickListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
    }
}
