package com.bravira.shortrent.operator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a user would: launches activities, follows each activity the app starts,
 * taps and types by view id name, lets the main looper run while background work finishes, and reads the screen.
 * Used by the start driver and the tests.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The picture the camera answers ACTION_IMAGE_CAPTURE with; null leaves the camera unanswered. */
    public byte[] cameraPhoto;
    /** Intents the app started for other apps (dial, camera...). */
    public final List<Intent> external = new ArrayList<>();

    /** Launches the manifest's launcher activity. */
    public AppDriver launchLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("no launcher activity");
        return launch(main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name));
    }

    public AppDriver launch(Class<? extends Activity> c) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    @SuppressWarnings("unchecked")
    public AppDriver launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent);
            if (!stack.isEmpty() && !current().isFinishing()) stack.peek().pause().stop();
            stack.push(ctl);
            ctl.setup();
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppDriver tap(String idName) throws Exception {
        find(idName).performClick();
        return settle(300);
    }

    public AppDriver type(String idName, String text) throws Exception {
        View v = find(idName);
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle(100);
    }

    /** Closes a showing dialog, else presses back on the current activity. */
    public AppDriver back() throws Exception {
        Dialog d = dialog();
        if (d != null) d.dismiss(); else current().onBackPressed();
        return settle(300);
    }

    /** Lets the main looper run for about ms milliseconds of clock time, while background work finishes. */
    public AppDriver settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
        }
        return this;
    }

    public void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File(file).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Starts each activity the current one started, and drops finished ones. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(current()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                launch(next);
            } else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && cameraPhoto != null) {
                answerCamera(next);
            } else {
                external.add(next);
            }
        }
        while (stack.size() > 1 && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
        }
    }

    /** Destroys every activity still open, so none stays registered on the bus after a test. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Plays the camera: writes the photo where the screen's EXTRA_OUTPUT asks (the FileProvider's "external" root). */
    private void answerCamera(Intent camera) {
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        File file = new File(android.os.Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        try (FileOutputStream o = new FileOutputStream(file)) {
            o.write(cameraPhoto);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(current()).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Puts the lock device in range of the phone's Bluetooth (see stubs/lockdevice/LockDevice); returns its device. */
    public android.bluetooth.BluetoothDevice lockInRange(lockdevice.LockDevice lock) {
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        android.bluetooth.BluetoothDevice device = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("C8:FD:19:00:01:01");
        shadowOf(device).setName(lock.blueName);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            org.robolectric.shadows.ShadowBluetoothGatt g = shadowOf(gatt);
            g.addDiscoverableService(lock.writeService);
            g.addDiscoverableService(lock.notifyService);
            g.allowCharacteristicNotification(lock.notifyCharacteristic);
            g.setGattCallback(lock.connect(gatt, g.getGattCallback()));
        });
        return device;
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** The last shown dialog still showing, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) return shown.get(i);
        }
        return null;
    }

    /** The view with that id name; else the clickable view that shows that text (a tab, a list row...). */
    public View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = null;
        if (dialog() != null) v = id != 0 ? dialog().getWindow().getDecorView().findViewById(id) : byText(dialog().getWindow().getDecorView(), idName);
        if (v == null) v = id != 0 ? current().getWindow().getDecorView().findViewById(id) : byText(current().getWindow().getDecorView(), idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + current());
        return v;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the current screen, then of a showing dialog after "| dialog:". */
    public List<String> texts() {
        return texts(false);
    }

    /** As texts(); with onScreen, only the texts of views that show on the screen (not off-screen pages or rows). */
    public List<String> texts(boolean onScreen) {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts, onScreen);
        if (dialog() != null) {
            texts.add("| dialog:");
            collect(dialog().getWindow().getDecorView(), texts, onScreen);
        }
        return texts;
    }

    private static void collect(View v, List<String> out, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE || onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("(" + ((EditText) v).getHint() + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, onScreen);
        }
    }
}
