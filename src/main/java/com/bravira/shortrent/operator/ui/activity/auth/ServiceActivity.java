/*
 * Shows the bundled service.html page from the app's assets in a WebView, and the title bar's left
 * button closes the screen.
 */
package com.bravira.shortrent.operator.ui.activity.auth;

import android.webkit.WebView;

import butterknife.BindView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.btn_webview)
    public WebView mWebView;

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        mTitleBar.setListener((view, action, extra) -> {
            // Only the left button action closes the screen; other title bar actions do nothing.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Loads from the APK's assets folder, so the page does not need a network connection.
        mWebView.loadUrl("file:///android_asset/www/service.html");
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }
}
