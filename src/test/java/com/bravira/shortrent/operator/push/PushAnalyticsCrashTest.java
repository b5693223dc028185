/*
 * Checks the app's push, analytics and crash-reporting integrations under Robolectric. A subclass
 * of the app's intent service records its callbacks, so one test can replay the intents the push
 * service starts and compare what arrives. Another logs in, switches tabs and reads the analytics
 * manager's event log. The rest check library pieces in isolation: an identifier reader reached
 * through a fake Binder service, the config request and response JSON, a strategy bean parcel
 * round trip, the strategy thread and native record cleanup under a file lock.
 */
package com.bravira.shortrent.operator.push;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.service.MIntentService;
import com.bravira.shortrent.operator.service.MPushService;
import com.getui.gs.ias.net.request.SdkConfigRequest;
import com.getui.gs.ias.net.response.SdkConfigResponse;
import com.getui.gs.ias.util.DeviceInfo;
import com.getui.gs.ias.util.IdentifierReader;
import com.getui.gs.ias.util.RequestSender;
import com.getui.gs.ias.util.ResultCallback;
import com.getui.gs.ias.util.SdkResultCallback;
import com.getui.gs.ias.util.SdkServiceConnection;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jpeng.jptabbar.JPTabBar;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.w;
import com.tencent.bugly.proguard.z;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.crash.strategy.StrategyBeanCreator;
import app.crash.strategy.StrategyFetchThread;
import nativecrash.NativeRecordHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Getui push to the app's intent service, the analytics events, the Getui GS pieces and the Bugly pieces. */
public class PushAnalyticsCrashTest extends AppTest {

    /** MIntentService as the push SDK runs it, noting what reaches its callbacks. */
    public static class Received extends MIntentService {
        /**
         * Static, so every service instance Robolectric builds appends to one list; a test clears
         * it before use.
         */
        static final List<String> events = new ArrayList<>();

        @Override
        public void onReceiveClientId(Context context, String clientId) {
            // super runs first, keeping the app's own handling in place.
            super.onReceiveClientId(context, clientId);
            events.add("cid:" + clientId);
        }

        @Override
        public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
            super.onReceiveMessageData(context, msg);
            // The payload bytes are decoded as UTF-8 to compare with the sent text.
            events.add("msg:" + new String(msg.getPayload(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void intentServiceReceivesClientIdAndPassThroughMessage() throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException unless both services are declared in the
        // manifest.
        assertNotNull(a.getPackageManager().getServiceInfo(new ComponentName(a, MPushService.class), 0));
        assertNotNull(a.getPackageManager().getServiceInfo(new ComponentName(a, MIntentService.class), 0));
        // Forces the push manager offline, so the first service run below takes the going-online
        // path that hands out the client id.
        Field online = PushManager.class.getDeclaredField("online");
        online.setAccessible(true);
        online.set(PushManager.getInstance(), false);
        Received.events.clear();

        // The application started the push service at launch; it goes online and hands out the client id.
        runPushService(a);
        // Queues a pass-through message as another start of the push service, consumed by the
        // second run.
        PushService.sendTransmitMessage(a, MPushService.class, "{\"orderId\":7}");
        runPushService(a);
        String cid = PushManager.getInstance().getClientid(a);
        // Order matters: the client id callback must come before the message.
        assertEquals("[cid:" + cid + ", msg:{\"orderId\":7}]", Received.events.toString());
    }

    /** Runs the started push service, then the intent-service events it started. */
    private static void runPushService(Application a) {
        // Robolectric records startService calls; each getNextStartedService pops the oldest,
        // returning null when none are left.
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(MPushService.class.getName(), start.getComponent().getClassName());
        // create then startCommand acts out the system lifecycle, with flags 0 and start id 1.
        Robolectric.buildService(MPushService.class, start).create().startCommand(0, 1);
        Intent event;
        // Drains every intent the push service started; each must target MIntentService, and is
        // run through Received so its callbacks are recorded.
        while ((event = shadowOf(a).getNextStartedService()) != null) {
            assertEquals(MIntentService.class.getName(), event.getComponent().getClassName());
            Robolectric.buildService(Received.class, event).create().startCommand(0, 1).destroy();
        }
    }

    @Test
    public void analyticsRecordsLoginAndTabEvents() throws Exception {
        // Clearing first leaves only this login's events.
        GsManager.getInstance().clearEvents();
        login(PHONE);
        List<String> names = new ArrayList<>();
        long last = 0;
        for (GsManager.Event e : GsManager.getInstance().getEvents()) {
            names.add(e.name);
            // Events are logged in non-decreasing time order.
            assertTrue(e.time >= last);
            last = e.time;
        }
        // The login page view is logged first, then the login action.
        assertEquals(names.toString(), 0, names.indexOf("登录页面"));
        assertEquals(names.toString(), 1, names.indexOf("登录注册"));
        assertTrue(names.toString(), names.contains("门锁管理页面") && names.contains("我的"));
        ((JPTabBar) app.find("tab_bar")).tabs.get(2).performClick();
        app.settle(300).tap("tv_go_search");
        List<GsManager.Event> events = GsManager.getInstance().getEvents();
        assertEquals("搜索门锁", events.get(events.size() - 1).name);
    }

    @Test
    public void getuiGsPiecesReadIdsAndBuildConfigJson() throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.google.android.gms", "com.google.android.gms.ads.identifier.service.AdvertisingIdService");
        // Registers a fake Binder for the advertising id service, so bindService on that component
        // delivers it.
        shadowOf(a).setComponentNameAndServiceForBindService(service, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the caller wrote a different interface descriptor.
                data.enforceInterface(IdentifierReader.DESCRIPTOR);
                reply.writeNoException();
                // Code 1 answers the id string; any other code echoes back the int the caller
                // sent, which the test then expects to read as limit_ad_tracking true.
                if (code == 1) reply.writeString("ad-id-1");
                else reply.writeInt(data.readInt());
                return true;
            }
        });
        SdkServiceConnection connection = new SdkServiceConnection(new SdkResultCallback(), a);
        a.bindService(new Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE);
        // Idling the main looper delivers onServiceConnected, which reads the ids and sends the
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject sent = new JSONObject(RequestSender.lastSent);
        assertEquals("ad-id-1", sent.getString("id"));
        assertTrue(sent.getBoolean("limit_ad_tracking"));
        // After reading, the connection unbinds itself.
        assertTrue(shadowOf(a).getUnboundServiceConnections().contains(connection));

        // A service that refuses: the callback hears of the failure, and the connection is still let go.
        final List<String> results = new ArrayList<>();
        SdkServiceConnection refused = new SdkServiceConnection(new ResultCallback() {
            @Override
            public void onSuccess(DeviceInfo info) {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        }, a);
        // Calls onServiceConnected directly, skipping binding; the binder answers with an
        // exception, so reading the reply throws.
        refused.onServiceConnected(service, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new SecurityException("no access"));
                return true;
            }
        });
        assertEquals("[failure]", results.toString());
        assertTrue(shadowOf(a).getUnboundServiceConnections().contains(refused));

        // An empty tag is left out of the JSON, while a non-empty one adds a tag key.
        JSONObject request = new SdkConfigRequest("app1", "4.3", "cid1", "").toJson();
        assertEquals("{\"action\":\"sdkconfig\",\"appid\":\"app1\",\"cid\":\"cid1\",\"sdk_version\":\"4.3\"}", request.toString());
        assertEquals("t1", new SdkConfigRequest("app1", "4.3", "cid1", "t1").toJson().getString("tag"));

        // With outer errno 0 the nested data object is parsed into its own fields.
        SdkConfigResponse ok = new SdkConfigResponse("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"errno\":2,\"errmsg\":\"m\",\"cost\":\"12\",\"result\":1}}");
        assertEquals("ok", ok.getErrmsg());
        assertEquals(2, ok.getData().getErrno());
        assertEquals("m", ok.getData().getErrmsg());
        assertEquals("12", ok.getData().getCost());
        assertEquals(1, ok.getData().getResult());
        // A non-zero outer errno yields null data even though data is present, and text that is
        // not JSON yields null data too.
        SdkConfigResponse failed = new SdkConfigResponse("{\"errno\":5,\"errmsg\":\"bad\",\"data\":{\"result\":1}}");
        assertEquals(5, failed.getErrno());
        assertNull(failed.getData());
        assertNull(new SdkConfigResponse("not json").getData());
    }

    @Test
    public void buglyPiecesLoadStrategyAndHandleNativeRecords() throws Exception {
        Application a = RuntimeEnvironment.getApplication();
        // The strategy bean survives a parcel through its creator.
        StrategyBean bean = new StrategyBean();
        bean.r = "https://strategy.example/rqd";
        bean.w = 7;
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StrategyBean copy = (StrategyBean) new StrategyBeanCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals(bean.r, copy.r);
        assertEquals(7, copy.w);
        assertEquals(3, new StrategyBeanCreator().newArray(3).length);

        // The strategy thread hands the stored device id and gateway to the app info.
        List<com.tencent.bugly.a> modules = new ArrayList<>();
        com.tencent.bugly.crashreport.common.info.a info = com.tencent.bugly.crashreport.common.info.a.a(a);
        p.a(a, modules);
        // Both values are stored under the strategy module's id, keyed by the names device and
        // gateway.
        int module = com.tencent.bugly.crashreport.common.strategy.a.a;
        assertTrue(p.a().a(module, "device", "device-42".getBytes(), null, true));
        assertTrue(p.a().a(module, "gateway", "127.0.0.1".getBytes(), null, true));
        com.tencent.bugly.crashreport.common.strategy.a strategy = com.tencent.bugly.crashreport.common.strategy.a.a(a, modules);
        // run is called on this thread, so its effects are done before the asserts.
        new StrategyFetchThread(strategy).run();
        assertEquals("device-42", info.j());
        assertEquals("127.0.0.1", info.i());

        // The native record handler, under the record lock, deletes overdue record files and lets the lock go.
        File dump = a.getDir("bugly_native", Context.MODE_PRIVATE);
        File overdue = new File(dump, "old.txt");
        File fresh = new File(dump, "new.txt");
        assertTrue(overdue.createNewFile() && fresh.createNewFile());
        // Dates the file 1000 ms after the epoch, far older than the fresh file, which keeps the
        // current time.
        assertTrue(overdue.setLastModified(1000L));
        NativeCrashHandler handler = NativeCrashHandler.getInstance(a, info,
                new com.tencent.bugly.crashreport.crash.b(1004, a, null, p.a(), strategy, null, null),
                strategy, w.a(), false, dump.getAbsolutePath());
        // run is called synchronously, deleting only the overdue file.
        new NativeRecordHandler(handler).run();
        assertFalse(overdue.exists());
        assertTrue(fresh.exists());
        // Taking the lock again succeeds only because the handler let it go; the test then
        // releases it itself.
        assertTrue(z.a(a, "native_record_lock", 500L));
        z.b(a, "native_record_lock");
    }
}
