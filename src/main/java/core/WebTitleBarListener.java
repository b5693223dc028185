/*
 * Closes the web activity when the title bar reports a left-button click; every other title bar
 * action is ignored, and the extra string is never read.
 */
package core;

import android.view.View;

import com.bravira.shortrent.operator.ui.base.BaseWebActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 网页页面标题栏监听：点击左侧返回按钮关闭页面
 */
public class WebTitleBarListener implements CommonTitleBar.OnTitleBarListener {

    public final BaseWebActivity activity;

    public WebTitleBarListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            activity.finish();
        }
    }
}
