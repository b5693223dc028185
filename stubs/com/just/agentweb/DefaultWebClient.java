// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient: the client AgentWeb puts on its WebView.
// It forwards page events to the app's WebViewClient, opens links to other apps (non-web schemes) as
// OpenOtherPageWays says, and shows the main-frame error view when the page fails to load.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class DefaultWebClient extends android.webkit.WebViewClient {

    /** How a link that leaves the web (tel:, weixin:, intent:...) is handled. */
    public enum OpenOtherPageWays {
        /** Open the other app at once. */
        DERECT,
        /** Ask the user first. */
        ASK,
        /** Never open other apps. */
        DISALLOW
    }

    private final AgentWeb agentWeb;
    private final android.webkit.WebViewClient delegate;

    DefaultWebClient(AgentWeb agentWeb, android.webkit.WebViewClient delegate) {
        this.agentWeb = agentWeb;
        this.delegate = delegate == null ? new android.webkit.WebViewClient() : delegate;
    }

    static boolean isWebUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
                || url.startsWith("about:") || url.startsWith("data:") || url.startsWith("javascript:");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isWebUrl(url)) {
            return delegate.shouldOverrideUrlLoading(view, url);
        }
        openOtherPage(url);
        // A scheme the WebView cannot load is never handed to it when interception is on.
        return agentWeb.interceptUnknownUrl || agentWeb.openOtherPageWays != OpenOtherPageWays.DISALLOW;
    }

    private void openOtherPage(final String url) {
        final Activity activity = agentWeb.activity;
        switch (agentWeb.openOtherPageWays) {
            case DERECT:
                startOtherApp(activity, url);
                break;
            case ASK:
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("是否允许打开其他应用？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", (dialog, which) -> startOtherApp(activity, url))
                        .show();
                break;
            default:
                break;
        }
    }

    private static void startOtherApp(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app handles this link; stay on the page.
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        agentWeb.hideErrorView();
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
        delegate.onReceivedError(view, request, error);
    }
}
