/*
 * Covers the Mine tab reached by openMine, which logs in, clicks the fourth tab and keeps the
 * MainActivity in main. Header texts are read by view id name. The navigation rows are tapped in
 * turn, and each visit ends with back to MainActivity so that the next row can be found. The
 * service and logout rows both open a confirm dialog, and the tests check that cancel does nothing
 * and that confirm takes effect. Switching store must reach the in-memory login, the saved login,
 * a preference and the visible titles.
 */
package com.bravira.shortrent.operator.store;

import android.content.Intent;
import android.webkit.WebView;

import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.mine.UseHelpActivity;

import org.junit.Test;

import prefs.PreferenceHelper;
import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the operator's header and its seven rows. */
public class MineTabTest extends StoreScreens {

    @Test
    public void showsPhoneCurrentStoreAndHouseCount() throws Exception {
        openMine();
        assertEquals("13800138000", text("tv_phone"));
        assertEquals("望京店", text("tv_store_name"));
        assertEquals("3套房屋", text("tv_total_store"));
    }

    @Test
    public void rowsOpenHouseStorePermissionAndHelpScreens() throws Exception {
        openMine();
        // Each pair holds a view id name and the simple class name of the activity that row must
        // open.
        String[][] rows = {{"tv_house_manager", "HouseManagerActivity"}, {"tv_store_manage", "StoreManageActivity"},
                {"tv_permission_manage", "PermissionManageActivity"}, {"tv_use_help", "UseHelpActivity"}};
        for (String[] r : rows) {
            app.tap(r[0]).settle(300);
            assertEquals(r[1], app.current().getClass().getSimpleName());
            // For the help screen, the web view must also have loaded the URL that the activity
            // itself returns from getUrl.
            if (r[1].equals("UseHelpActivity")) {
                WebView web = ((UseHelpActivity) app.current()).agentWeb.getWebCreator().getWebView();
                assertEquals(((UseHelpActivity) app.current()).getUrl(), shadowOf(web).getLastLoadedUrl());
            }
            // Back has to land on MainActivity again, or the next row's view could not be found.
            app.back();
            assertEquals("MainActivity", app.current().getClass().getSimpleName());
        }
    }

    @Test
    public void customerServiceDialsNumberOnlyOnCall() throws Exception {
        openMine();
        app.tap("tv_online_service");
        assertTrue(app.texts().toString(), app.texts().contains("400-000-0000"));
        app.find("alert_cancel").performClick();
        // Cancel records no started activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        app.tap("tv_online_service");
        app.find("alert_button_0").performClick();   // 呼叫 (not followed: the dialer is outside the app)
        // Robolectric records the started intent without running it, so the dial action and tel:
        // data can be inspected.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void logoutAfterConfirmClearsLoginAndOpensLogin() throws Exception {
        openMine();
        app.tap("tv_logout");
        assertTrue(app.texts().toString(), app.texts().contains("确认要退出登录吗?"));
        app.tap("alert_button_0").settle(300);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
        // The main activity is finishing, so back from the login screen will not reveal it.
        assertTrue(main.isFinishing());
        // Logout clears both the saved login and the token singleton's logged-in flag.
        assertNull(SpUtils.getLoginInfo());
        assertFalse(UserToken.getInstance().isLogin());
    }

    @Test
    public void switchStoreMakesPickedStoreCurrentEverywhere() throws Exception {
        openMine();
        switchStore("三里屯店");
        // The picked store has id 2, and that id must appear in memory, in the saved login and in
        // the stored previous-store preference.
        assertEquals(2, info().currentStore.storesId);
        assertEquals(2, SpUtils.getLoginInfo().currentStore.storesId);
        assertEquals(2, PreferenceHelper.getInstance().getLong("PREVIOUS_LOGIN_STORE_ID"));
        assertEquals("三里屯店", mainTitle());
        assertEquals("三里屯店", text("tv_store_name"));
        assertEquals("2套房屋", text("tv_total_store"));
    }
}
