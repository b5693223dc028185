/*
 * Forwards any click to the held BaseActivity's onRightTextClick, so a right-side title bar icon
 * shares the handling of the right-side text.
 */
package core;

import android.view.View;

import com.bravira.shortrent.operator.ui.base.BaseActivity;

/**
 * 标题栏右图标：交给页面的右侧点击处理
 */
public class RightIconClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public RightIconClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightTextClick();
    }
}
