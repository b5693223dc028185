/*
 * Answers the delete-manager dialog for one list row. Only button index 0 reads that row's glId
 * from the activity's adapter and asks the presenter to delete the manager; other indexes do
 * nothing.
 */
package app.listeners;

import callback.ConfirmCallback;

import com.bravira.shortrent.operator.model.bean.store.DeleteManagerRequest;
import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;

public class ManagerDeleteConfirmListener implements ConfirmCallback {
    public final PermissionManageItemActionListener owner;
    public final int position;

    public ManagerDeleteConfirmListener(PermissionManageItemActionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onConfirm(Object source, int index) {
        if (index == 0) {
            DeleteManagerRequest request = new DeleteManagerRequest();
            // position was captured when the dialog opened, so the same manager must still sit at
            // that adapter index when the answer arrives.
            request.glid = PermissionManageActivity.getAdapter(owner.activity).getItem(position).glId;
            PermissionManageActivity.getPresenter(owner.activity).deleteManager(request);
        }
    }
}
