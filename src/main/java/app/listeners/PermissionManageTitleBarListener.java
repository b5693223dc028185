/*
 * Title bar handler for the manager list screen. The left button closes it. The right text opens
 * AddManagerActivity and reports an add-manager event through GsManager. Other actions are
 * ignored.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.ui.activity.store.AddManagerActivity;
import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PermissionManageTitleBarListener implements CommonTitleBar.OnTitleBarListener {
    public final PermissionManageActivity activity;

    public PermissionManageTitleBarListener(PermissionManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            activity.finish();
        } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            // The list activity is not finished here, so it stays beneath the add screen and can
            // receive the ManagerChangeEvent that the add flow posts.
            activity.startActivity(new Intent(activity, AddManagerActivity.class));
            GsManager.getInstance().onEvent("添加管理人", null);
        }
    }
}
