package com.bravira.shortrent.operator;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bravira.shortrent.operator.service.MPushService;

import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import lockdevice.LockDevice;
import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from the manifest's launcher activity and plays a script of
 * user steps, one a line: {@code tap ID [N]} (or the text a clickable view shows, or an item of a list dialog; with N the
 * N-th match in screen order), {@code tapat X Y} (a touch at those pixels), {@code key ID} (the keyboard's action key
 * in that field), {@code type ID TEXT}, {@code back}, {@code wait MS},
 * {@code shot FILE.png}, {@code photo FILE.jpg} (the picture the camera answers with from then on),
 * {@code set KEY VALUE} (a setting), {@code lock LOCKID BLUENAME} (a door lock in Bluetooth range),
 * {@code push TEXT} (a pass-through message from the push server).
 * Lines starting with # are comments. After each step it prints the current activity, the texts on
 * screen, a new toast, the analytics events recorded, the push events received and intents for other apps.
 * Script: -Dscript=FILE (default: the README's example).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    private String lastToast;
    private int eventsShown;
    private int pushShown;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "src/test/resources/start/login.txt");
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppDriver app = new AppDriver().launchLauncher();
        runServices();
        print(app, "start");
        for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "tap": app.tap(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 1); break;
                case "tapat": app.tapAt(Float.parseFloat(p[1]), Float.parseFloat(p[2])); break;
                case "key": app.key(p[1]); break;
                case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
                case "back": app.back(); break;
                case "wait": app.settle(Long.parseLong(p[1])); break;
                case "shot": app.shot(p[1]); break;
                case "photo": app.cameraPhoto = Files.readAllBytes(new File(p[1]).toPath()); break;
                case "push": PushService.sendTransmitMessage(RuntimeEnvironment.getApplication(), MPushService.class, p.length > 1 ? line.substring(5) : ""); break;
                case "set": SpUtils.put(p[1], p[2].matches("-?\\d+") ? (Object) Integer.valueOf(p[2]) : p[2]); break;
                case "lock":
                    LockDevice lock = new LockDevice(p[1], p[2]);
                    BluetoothDevice device = app.lockInRange(lock);
                    lock.startAdvertising(() -> shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks(), device, 1000);
                    break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            runServices();
            print(app, line);
        }
        if (System.getProperty("script") == null) {
            assertEquals("LoginActivity", app.current().getClass().getSimpleName());
        }
    }

    /** Runs the services the app started (the push service and, through it, the intent service receiving events). */
    @SuppressWarnings("unchecked")
    private void runServices() throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                    .create().startCommand(0, 1);
        }
    }

    private void print(AppDriver app, String step) {
        System.out.println("> " + step + "\n  screen: " + app.current().getClass().getSimpleName() + "\n  texts: " + app.texts(true));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + toast);
        lastToast = toast;
        List<GsManager.Event> events = GsManager.getInstance().getEvents();
        for (GsManager.Event e : events.subList(Math.min(eventsShown, events.size()), events.size())) System.out.println("  event: " + e);
        eventsShown = events.size();
        List<ShadowLog.LogItem> push = ShadowLog.getLogsForTag(GTIntentService.TAG);
        for (ShadowLog.LogItem item : push.subList(Math.min(pushShown, push.size()), push.size())) System.out.println("  push: " + item.msg);
        pushShown = push.size();
        while (!app.external.isEmpty()) System.out.println("  started outside the app: " + app.external.remove(0));
    }
}
