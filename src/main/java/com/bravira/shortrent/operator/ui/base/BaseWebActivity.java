/*
 * Hosts a web page in an AgentWeb view placed inside the container of activity_web. initData runs
 * after ButterKnife has bound the views, then builds the web view and loads getUrl. The pause,
 * resume and destroy callbacks are forwarded to AgentWeb's lifecycle. Key presses go to AgentWeb
 * first, and back presses step through the page history before the screen closes.
 */
package com.bravira.shortrent.operator.ui.base;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravira.shortrent.operator.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import core.WebTitleBarListener;
import core.WebPageViewClient;
import core.WebPageChromeClient;

/**
 * Subclasses supply only getUrl; the layout, view setup and data setup are fixed here.
 */
public abstract class BaseWebActivity extends BaseActivity {
    /**
     * 这个Activity的标题栏
     */
    @BindView(R.id.toolbarTitle)
    public CommonTitleBar mTitleBar;
    /**
     * 用于加载网页的FrameLayout
     */
    @BindView(R.id.container)
    public FrameLayout mContainer;


    /**
     * AgentWeb -->轻量级的Android WebView库
     */
    public AgentWeb agentWeb;

    /**
     * 预设WebView配置
     */
    public WebViewClient webViewClient = new WebPageViewClient(this);


    /**
     * 预设WebChrome配置
     */
    public WebChromeClient webChromeClient = new WebPageChromeClient(this);


    @Override
    public void onBackPressed() {
        // Relies on agentWeb having been built in initData; the screen finishes only when the web
        // view has no earlier page to return to.
        if (agentWeb.getWebCreator().getWebView().canGoBack())
            agentWeb.back();
        else
            finish();
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed after the base cleanup, which has already cleared the
        // ButterKnife bindings.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true when AgentWeb consumes the key keeps the event from the default activity
        // handling.
        if (this.agentWeb.handleKeyEvent(keyCode, event))
            return true;
        else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web view is paused before the framework's onPause runs.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * 需要加载到网页用于显示的地址
     */
    public abstract String getUrl();

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Title bar actions are handled by WebTitleBarListener.
        mTitleBar.setListener(new WebTitleBarListener(this));
        // Built in initData because mContainer must already be bound. The web view fills the
        // container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }
}
