/*
 * Handles taps on child views inside manager list rows, and only the delete button reacts. It
 * opens an alert dialog whose answer goes to a ManagerDeleteConfirmListener for that row, then
 * reports a delete-manager event through GsManager.
 */
package app.listeners;

import android.view.View;

import recycler.ItemAdapter;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;

public class PermissionManageItemActionListener implements ItemAdapter.ItemChildClickListener {
    public final PermissionManageActivity activity;

    public PermissionManageItemActionListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_item_delete_manager) {

            AlertView.Builder builder = new AlertView.Builder();
            builder.setTitle("提示");
            builder.setMessage("确定要删除该管理人吗?");
            builder.setContext(activity);
            builder.setStyle(AlertView.Style.Alert);
            builder.setCancelText("取消");
            builder.setOthers(new String[]{"取消", "确定"});
            // The row position is captured now, but the item at that position is only read when
            // the dialog is answered.
            builder.setOnItemClickListener(new ManagerDeleteConfirmListener(this, position));
            AlertView alertView = new AlertView(builder);
            alertView.show();
            // The event is reported as soon as the dialog is shown, before the user has answered
            // it.
            GsManager.getInstance().onEvent("删除管理人", null);
        }
    }
}
