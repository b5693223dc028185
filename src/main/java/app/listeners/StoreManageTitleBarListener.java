/*
 * Title bar handler for the store list screen. The left button closes it. The right text opens
 * AddStoreActivity and reports an add-store event through GsManager. Other actions are ignored.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;
import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreManageTitleBarListener implements CommonTitleBar.OnTitleBarListener {
    public final StoreManageActivity activity;

    public StoreManageTitleBarListener(StoreManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            activity.finish();
        } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            // The list activity is not finished here, so it stays beneath the add screen and can
            // receive the StoreAddEvent that the save step posts.
            activity.startActivity(new Intent(activity, AddStoreActivity.class));
            GsManager.getInstance().onEvent("添加房屋门店", null);

        }
    }
}
