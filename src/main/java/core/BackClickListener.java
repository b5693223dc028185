/*
 * Finishes the held Activity on any click, so whatever view it is attached to acts as a back
 * button closing the current screen.
 */
package core;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回按钮：结束当前页面
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
