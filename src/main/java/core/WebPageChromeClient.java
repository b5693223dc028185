/*
 * Copies each page title the web view reports into the center text of the web activity's title
 * bar.
 */
package core;

import android.text.TextUtils;
import android.webkit.WebView;

import com.bravira.shortrent.operator.ui.base.BaseWebActivity;
import com.just.agentweb.WebChromeClient;

/**
 * 网页页面的 WebChromeClient：收到网页标题后显示在标题栏中间
 */
public class WebPageChromeClient extends WebChromeClient {

    public final BaseWebActivity activity;

    public WebPageChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Skips a null title bar, an empty title and any title starting with "http", so in those
        // cases the text already shown stays.
        if (activity.mTitleBar != null && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
            activity.mTitleBar.getCenterTextView().setText(title);
        }
    }
}
