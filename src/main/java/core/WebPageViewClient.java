/*
 * Overrides nothing in WebViewClient, so page navigation keeps the library's default handling; it
 * only holds a reference to the web activity.
 */
package core;

import com.bravira.shortrent.operator.ui.base.BaseWebActivity;
import com.just.agentweb.WebViewClient;

/**
 * 网页页面的 WebViewClient：网页链接在当前页面内打开（默认行为）
 */
public class WebPageViewClient extends WebViewClient {

    public final BaseWebActivity activity;

    public WebPageViewClient(BaseWebActivity activity) {
        this.activity = activity;
    }
}
