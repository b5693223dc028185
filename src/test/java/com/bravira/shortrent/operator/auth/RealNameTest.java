/*
 * Drives the two real-name checks through their screens against the test backend from AppTest: the
 * operator's check, which a login of an unchecked phone leads into, and a tenant's check started
 * from an order. Photos reach the app through camera(), which hands bytes to the app driver before
 * the tap that opens the camera. jpeg() gives bytes that decode as a picture, and one test passes
 * plain text bytes that do not. The tip screen's "don't show again" choice is stored in SpUtils
 * under REAL_NAME_AUTH_TIP, and two tests check that the next button then skips that screen.
 */
package com.bravira.shortrent.operator.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-name checks through their screens: the operator's at login and the tenant's for an order. */
public class RealNameTest extends AppTest {
    /**
     * The operator test with a photo types this number; the failure test uses one that differs
     * only in its last character and ends on the failed comparison.
     */
    static final String ID_NUMBER = "110101199003077571";

    /**
     * Runs before each test, so every screen that opens the camera finds CAMERA and
     * WRITE_EXTERNAL_STORAGE already granted.
     */
    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Encodes a blank 64 by 64 RGB image as JPEG in memory, so the app receives a file that
     * decodes as a picture.
     */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Taps the button that opens the camera and plays the camera: writes the photo where the screen's EXTRA_OUTPUT
     * asks (the FileProvider's "external" root, res/xml/file_paths.xml) and answers RESULT_OK.
     */
    void camera(String button, byte[] photo) throws Exception {
        // cameraPhoto is read when the camera intent fires, so it has to be set before the tap;
        // the wait lets the result and the work it starts finish before the caller reads the
        // screen.
        app.cameraPhoto = photo;
        app.tap(button).settle(1500);
    }

    String screen() {
        return app.current().getClass().getSimpleName();
    }

    /** Logs in the operator not yet checked: the server answers 2018 and the login opens the real-name screen. */
    void loginUncertified() throws Exception {
        // The SMS code is read from the server for the same phone after tv_get_code, and each wait
        // lets a request return before the next step.
        app.launch(LoginActivity.class).type("et_phone", UNCERTIFIED_PHONE).tap("tv_get_code").settle(500)
                .type("et_code", server.smsCode(UNCERTIFIED_PHONE)).tap("tv_login").settle(1500);
        assertEquals("LoginRealNameActivity", screen());
    }

    /** 孙丽, the unchecked tenant of seeded order 2, as the order screens hold her. */
    static OrderInfo.TenantsInfo tenant() {
        // orderId 2 and tenaneId 3 tie this tenant to the seeded order, which the detail test
        // reads back afterwards to see rzbz turn from "2" into "1".
        OrderInfo.TenantsInfo t = new OrderInfo.TenantsInfo();
        t.orderId = 2;
        t.tenaneId = 3;
        t.zkxm = "孙丽";
        t.zjhm = "110101199707071231";
        t.zjzl = "1";
        t.lxdh = "13600136003";
        t.zklx = "0";
        t.rzbz = "2";
        return t;
    }

    @Test
    public void operatorWithPhotoSubmitsAndLandsOnMain() throws Exception {
        loginUncertified();
        // Empty fields are refused one at a time with a toast, name first and then ID number, and
        // the screen does not change until both are filled.
        app.tap("tv_real_name_next");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_input_name", "李娜").tap("tv_real_name_next");
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        app.type("et_input_idcard", ID_NUMBER).tap("tv_real_name_next");
        assertEquals("LoginRealNameNextActivity", screen());
        app.tap("tv_real_name_op_next");
        assertEquals("LoginFaceIdentifyActivity", screen());
        // start_identify opens the camera; a valid JPEG makes the comparison pass, and tv_commit
        // then leads to MainActivity showing the store.
        camera("start_identify", jpeg());
        assertEquals("LoginFaceIdentifyResultActivity", screen());
        assertTrue(app.texts().toString(), app.texts().contains("人脸比对通过，请提交认证"));
        app.tap("tv_commit").settle(1500);
        assertEquals("MainActivity", screen());
        assertTrue(app.texts().toString(), app.texts().contains("中关村店"));
    }

    @Test
    public void operatorTipTurnedOffAndBadIdNumberEndsOnFailure() throws Exception {
        loginUncertified();
        // The first step accepts this number, so the refusal only shows later as a failed
        // comparison.
        app.type("et_input_name", "李娜").type("et_input_idcard", "110101199003077578").tap("tv_real_name_next")
                .tap("tv_real_name_op_next");
        // "Don't show again" on the tip screen: back on the step before, next opens the camera at once.
        app.tap("exit");
        assertEquals("LoginRealNameNextActivity", screen());
        // The stored default is true, so reading false proves the tap wrote the choice.
        assertFalse((boolean) SpUtils.get("REAL_NAME_AUTH_TIP", true));
        // With the tip off, the same next button opens the camera directly, which is why camera()
        // gets tv_real_name_op_next here.
        camera("tv_real_name_op_next", jpeg());
        assertEquals("LoginFaceIdentifyResultActivity", screen());
        // After a failed comparison the only way on is direct submission to manual review; the
        // pass case's submit text is absent.
        assertTrue(app.texts().toString(), app.texts().contains("人脸比对未通过，可直接提交人工审核"));
        assertTrue(app.texts().contains("直接提交"));
        assertFalse(app.texts().contains("提交认证"));
    }

    @Test
    public void tenantWithPhotoIsCheckedAndOrderDetailOpens() throws Exception {
        login(PHONE);
        // The tenant check starts from whatever screen the login leaves, with the tenant passed
        // in; the short wait lets the new screen open.
        RealNameActivity.start(app.current(), tenant());
        app.settle(300);
        assertEquals("RealNameActivity", screen());
        assertTrue(app.texts().toString(), app.texts().contains("孙丽") && app.texts().contains("110101199707071231"));
        // The first tap confirms the shown details, the second opens the face screen.
        app.tap("tv_real_name_next").tap("tv_realname_next");
        assertEquals("RealNameFaceIdentifyActivity", screen());
        camera("btn_face_confirm", jpeg());
        assertEquals("RealNameFaceIdentifyResultActivity", screen());
        assertTrue(app.texts().toString(), app.texts().contains("人脸比对通过"));
        // The query button returns to the order detail, whose order now carries rzbz "1" for this
        // tenant, which shows the check was recorded.
        app.tap("tv_realname_result_query").settle(1500);
        assertEquals("OrderDetailActivity", screen());
        OrderInfo order = OrderDetailActivity.getOrderInfo((OrderDetailActivity) app.current());
        assertEquals(2, order.orderId);
        assertEquals("1", order.tenantList.get(0).rzbz);
    }

    @Test
    public void withoutATenantAValidIdNumberGoesOn() throws Exception {
        login(PHONE);
        // Opened with no tenant, the screen still checks the typed ID number and moves on when it
        // is accepted.
        app.launch(RealNameActivity.class).type("et_input_idcard", "110101199707071231").tap("tv_real_name_next");
        assertEquals("RealNameNextActivity", screen());
    }

    @Test
    public void tenantBadIdRefusedTipTurnedOffAndFailedContrastOffersRetry() throws Exception {
        login(PHONE);
        RealNameActivity.start(app.current(), tenant());
        app.settle(300).type("et_input_idcard", "110101199707071236").tap("tv_real_name_next");
        // A refused number gives this toast and keeps the screen where it was.
        assertEquals("不是正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("RealNameActivity", screen());
        // btn_close_hint turns the tip off and goes back to RealNameActivity, so the later
        // tv_real_name_next and tv_realname_next open the camera directly.
        app.type("et_input_idcard", "110101199707071231").tap("tv_real_name_next").tap("tv_realname_next").tap("btn_close_hint");
        assertFalse((boolean) SpUtils.get("REAL_NAME_AUTH_TIP", true));
        assertEquals("RealNameActivity", screen());
        app.tap("tv_real_name_next");
        // Bytes that are not an image make the comparison fail; the result offers retry and
        // submit, and the query button returns to the first screen.
        camera("tv_realname_next", "not a photo".getBytes(StandardCharsets.UTF_8));
        assertEquals("RealNameFaceIdentifyResultActivity", screen());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("人脸比对未通过", "重新认证", "提交认证")));
        app.tap("tv_realname_result_query");
        assertEquals("RealNameActivity", screen());
    }
}
