package com.bravira.shortrent.operator;

import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Base of the tests that run the app against the backend stand-in on 127.0.0.1:8080 (where UrlProvider points),
 * seeded afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded operator with two stores, and one who has not passed the real-name check. */
    public static final String PHONE = "13800138000";
    public static final String UNCERTIFIED_PHONE = "13900139000";

    protected BackendServer server;
    protected AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        // UserToken keeps the first context it is given; each test has a new application.
        UserToken.instance = null;
        UserToken.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps its roots in a static cache, but each test has its own external storage directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        server = new BackendServer(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8),
                new File("target/server-uploads"));
        server.start(8080);
    }

    @After
    public void stopBackend() {
        app.close();
        server.stop();
    }

    /** Logs in through the login screen with the SMS code the server sent, and ends on the main screen. */
    protected AppDriver login(String phone) throws Exception {
        app.launch(com.bravira.shortrent.operator.ui.activity.login.LoginActivity.class)
                .type("et_phone", phone).tap("tv_get_code").settle(500);
        for (int i = 0; i < 10 && server.smsCode(phone) == null; i++) {
            app.settle(500);
        }
        app.type("et_code", server.smsCode(phone)).tap("tv_login").settle(1500);
        // A cold start may take longer to answer.
        for (int i = 0; i < 10 && !(app.current() instanceof com.bravira.shortrent.operator.ui.activity.MainActivity); i++) {
            app.settle(500);
        }
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        return app;
    }
}
