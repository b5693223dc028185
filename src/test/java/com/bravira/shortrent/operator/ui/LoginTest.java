/*
 * Tests login against the BackendServer stub set up by AppTest, reading each issued SMS code back
 * through server.smsCode. The phone is checked on the client before any request is sent. A wrong
 * code is refused by the server, and an uncertified operator is routed to the real-name screen.
 * The last test imitates a new process by dropping the UserToken singleton and rebuilding it from
 * saved preferences, then makes the held token stale after a second login.
 */
package com.bravira.shortrent.operator.ui;

import android.widget.TextView;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.activity.SplashActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending the SMS code, logging in, the splash's routing and the token check. */
public class LoginTest extends AppTest {

    @Test
    public void getCodeSendsCodeAndCountsDown() throws Exception {
        // Settling 1500 ms lets the code request finish and the countdown start.
        app.launch(LoginActivity.class).type("et_phone", PHONE).tap("tv_get_code").settle(1500);
        assertNotNull(server.smsCode(PHONE));
        TextView button = (TextView) app.find("tv_get_code");
        // Only the suffix is checked, because the seconds left depend on how long the settle ran.
        assertTrue(button.getText().toString(), button.getText().toString().endsWith("s后重新获取"));
        // After the code is sent, focus moves to the code field.
        assertTrue(app.find("et_code").hasFocus());
    }

    @Test
    public void shortOrEmptyPhoneIsRefused() throws Exception {
        app.launch(LoginActivity.class).tap("tv_get_code");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        app.type("et_phone", "1380013").tap("tv_get_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A 7-digit number is refused locally, so the server never issues a code for it.
        assertNull(server.smsCode("1380013"));
    }

    @Test
    public void loginOpensMainWithFirstStore() throws Exception {
        login(PHONE);
        assertTrue(app.texts().toString(), app.texts().contains("望京店"));
        assertEquals("望京店", SpUtils.getLoginInfo().currentStore.mdmc);
    }

    @Test
    public void mainTabsSwitchPages() throws Exception {
        login(PHONE);
        MainActivity main = (MainActivity) app.current();
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("首页", "订单管理", "门锁管理", "我的")));
        // The loop starts from the last tab because the first tab is already shown, so every click
        // changes the page.
        for (int i = 3; i >= 0; i--) {
            main.mTabBar.tabs.get(i).performClick();
            app.settle(200);
            assertEquals(i, main.mViewPager.getCurrentItem());
        }
    }

    @Test
    public void wrongCodeShowsServerRefusal() throws Exception {
        app.launch(LoginActivity.class).type("et_phone", PHONE).tap("tv_get_code").settle(500)
                .type("et_code", "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000").tap("tv_login").settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void uncertifiedOperatorGoesToRealName() throws Exception {
        app.launch(LoginActivity.class).type("et_phone", UNCERTIFIED_PHONE).tap("tv_get_code").settle(500)
                .type("et_code", server.smsCode(UNCERTIFIED_PHONE)).tap("tv_login").settle(1500);
        assertEquals("LoginRealNameActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void splashOpensMainWhenLoggedInAndLoginWhenTokenTimedOut() throws Exception {
        login(PHONE);
        app.close();
        // A new process: only the saved login is left.
        UserToken.instance = null;
        UserToken.init(org.robolectric.RuntimeEnvironment.getApplication());
        app.launch(SplashActivity.class).settle(2500);
        assertEquals(MainActivity.class, app.current().getClass());
        // A new login elsewhere gives the operator a new token: the saved one has timed out.
        app.close();
        app.launch(LoginActivity.class).type("et_phone", PHONE).tap("tv_get_code").settle(500)
                .type("et_code", server.smsCode(PHONE)).tap("tv_login").settle(1500);
        app.close();
        // The login held in memory is given a token the server did not issue, so opening
        // MainActivity must send the user back to the login screen.
        UserToken.getInstance().getLoginInfo().hoperators.token = "old";
        app.launch(MainActivity.class).settle(1500);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }
}
