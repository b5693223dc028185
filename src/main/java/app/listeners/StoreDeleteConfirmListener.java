/*
 * Handles the delete-store dialog answer. Button index 0 calls StoreManageActivity.deleteStore
 * with the activity; any other index changes nothing.
 */
package app.listeners;

import callback.ConfirmCallback;

import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;

public class StoreDeleteConfirmListener implements ConfirmCallback {
    public final StoreManageActivity activity;

    public StoreDeleteConfirmListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object source, int index) {
        if (index == 0) {
            StoreManageActivity.deleteStore(activity);
        }
    }
}
