/*
 * Handles clicks on the add-manager screen's CommonTitleBar. Only the left button action does
 * anything: it finishes AddManagerActivity. Right-side and any other actions are ignored.
 */
package app.listeners;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.store.AddManagerActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddManagerTitleBarListener implements CommonTitleBar.OnTitleBarListener {
    public final AddManagerActivity activity;

    public AddManagerTitleBarListener(AddManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
            activity.finish();
    }
}
