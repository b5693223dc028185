package com.bravira.shortrent.operator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUiAutomation;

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
        return tap(idName, 1);
    }

    /** Taps the n-th (1-based) view that matches, in screen order; an item of a showing list dialog is picked. */
    public AppDriver tap(String idName, int n) throws Exception {
        ListView list = dialog() == null ? null : firstOf(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (idName.equals(String.valueOf(list.getAdapter().getItem(i))) && --n == 0) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return settle(300);
            }
        }
        find(idName, n).performClick();
        return settle(300);
    }

    /** A touch (down and up) at these pixels of the screen, reaching whatever view is there. */
    public AppDriver tapAt(float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle(300);
    }

    /** The keyboard's action key (search, done, next) in that field. */
    public AppDriver key(String idName) throws Exception {
        TextView field = (TextView) find(idName);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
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
        Bitmap b = frame();
        File f = new File(file).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Draws the screen as it shows now; like a frame on the phone, this also moves scrolls in progress on. */
    private Bitmap frame() {
        View root = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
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
        return find(idName, 1);
    }

    /** The n-th (1-based) such view in screen order, a showing dialog's first. */
    public View find(String idName, int n) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        List<View> found = new ArrayList<>();
        if (dialog() != null) matches(dialog().getWindow().getDecorView(), id, idName, found);
        matches(current().getWindow().getDecorView(), id, idName, found);
        if (found.size() < n) throw new IllegalArgumentException("no view " + idName + " (" + n + ") on " + current());
        return found.get(n - 1);
    }

    private static void matches(View v, int id, String text, List<View> out) {
        // A text is looked for where the screen shows it, as a finger finds it.
        if (id == 0 && (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect()))) return;
        if (id != 0 && v.getId() == id) out.add(v);
        if (id == 0 && v instanceof TextView && text.equals(shown((TextView) v))) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            out.add(c);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) matches(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    /** What a text view shows: its text, or the hint of an empty field. */
    private static String shown(TextView v) {
        return v.length() == 0 && v instanceof EditText && v.getHint() != null ? v.getHint().toString() : v.getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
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
        if (onScreen) frame();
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
