/*
 * Handles clicks on the edit-store screen's CommonTitleBar. Only the left button action does
 * anything: it finishes UpdateStoreActivity. Every other action is ignored.
 */
package app.listeners;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UpdateStoreTitleBarListener implements CommonTitleBar.OnTitleBarListener {
    public final UpdateStoreActivity activity;

    public UpdateStoreTitleBarListener(UpdateStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
            activity.finish();
    }
}
