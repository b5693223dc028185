/*
 * Opens the store management screen when the home title is tapped. That screen is where the
 * current store is switched.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;

/**
 * 首页标题（当前门店名）点击：打开门店管理，在那里切换门店（切换后标题随 StoreSwitchEvent 更新）
 */
public class StoreTitleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StoreTitleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so the management screen starts with nothing about the
        // current store passed to it.
        activity.startActivity(new Intent(activity, StoreManageActivity.class));
    }
}
