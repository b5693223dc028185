/*
 * Checks the web screens. The two terms links on the login screen load bundled asset pages, and
 * the help screen loads a page through agentWeb. Robolectric's shadow WebView records the loaded
 * URL without rendering it, so asset() reads the same file from the app's assets to check its
 * title. Back is tested through the system back, through the title bar's left button and, for
 * help, through the web view's history.
 */
package com.bravira.shortrent.operator.web;

import android.webkit.WebView;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.ui.activity.auth.PrivacyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.ServiceActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.activity.mine.UseHelpActivity;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's terms links open their pages, and the help page shows its web page; back closes them. */
public class WebPagesTest extends AppTest {

    /**
     * Strips the asset URL prefix to get the relative path that AssetManager.open expects.
     */
    private String asset(String url) throws Exception {
        try (InputStream in = app.current().getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The "\\A" delimiter makes Scanner return the whole stream as a single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void loginLinksOpenTermsAndBackCloses() throws Exception {
        app.launch(LoginActivity.class).tap("tv_service_ser");
        assertEquals(ServiceActivity.class, app.current().getClass());
        String url = shadowOf(((ServiceActivity) app.current()).mWebView).getLastLoadedUrl();
        assertEquals("file:///android_asset/www/service.html", url);
        assertTrue(asset(url).contains("<title>服务协议</title>"));
        assertTrue(app.texts().contains("服务协议"));
        app.back();
        assertEquals(LoginActivity.class, app.current().getClass());

        app.tap("tv_agreement_ser");
        PrivacyActivity privacy = (PrivacyActivity) app.current();
        url = shadowOf(privacy.mWebView).getLastLoadedUrl();
        assertEquals("file:///android_asset/www/privory.html", url);
        assertTrue(asset(url).contains("<title>隐私政策</title>"));
        assertTrue(app.texts().contains("隐私政策"));
        privacy.mTitleBar.leftImageButton.performClick();
        app.settle(300);
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void helpPageShowsTitleAndBackStepsHistoryThenCloses() throws Exception {
        app.launch(LoginActivity.class).launch(UseHelpActivity.class);
        UseHelpActivity help = (UseHelpActivity) app.current();
        WebView web = help.agentWeb.getWebCreator().getWebView();
        android.widget.FrameLayout container = help.mContainer;
        assertEquals("http://www.operator-help.example/help.html", shadowOf(web).getLastLoadedUrl());
        // The shadow never fires page callbacks, so the title is delivered by calling the chrome
        // client directly.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "使用帮助");
        assertTrue(app.texts().contains("使用帮助"));

        // While the web view reports history, back steps it back once and keeps the screen open.
        shadowOf(web).setCanGoBack(true);
        app.back();
        assertEquals(UseHelpActivity.class, app.current().getClass());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        app.back();
        assertEquals(LoginActivity.class, app.current().getClass());
        // Closing the screen must leave the container empty, with no web view still attached.
        assertEquals("web view released", 0, container.getChildCount());
    }
}
