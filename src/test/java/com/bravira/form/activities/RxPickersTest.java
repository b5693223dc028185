/*
 * Drives four Rx pickers end to end under Robolectric: image, attachment, signature and tokens.
 * Each test starts a picker from a bare host activity and follows its intent through open() to the
 * picker screen. It acts on that screen with tap and tapRow, then returns the screen's result
 * through close() and checks what the subscriber added to got. open sets bridge and pickIntent and
 * close reads them, so each close must follow its own open. The Media provider supplies the rows
 * the image picker lists.
 */
package com.bravira.form.activities;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravira.form.attach.AttachPicker;
import com.bravira.form.attach.AttachPickerActivity;
import com.bravira.form.features.ImagePicker;
import com.bravira.form.features.ImagePickerActivity;
import com.bravira.form.model.FormTokenObject;
import com.bravira.form.model.Image;
import com.bravira.form.signaturepad.SignaturePicker;
import com.bravira.form.signaturepad.SignaturePickerActivity;
import com.bravira.form.tokens.AddTokensActivity;
import com.bravira.form.tokens.TokensPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each Rx picker opens its screen through its invisible Shadow activity and hands what was picked to its subscriber. */
@RunWith(RobolectricTestRunner.class)
public class RxPickersTest {

    /** The device's images as MediaStore lists them: three in Camera, one in Screenshots. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores selection and order and returns four rows in the order id, name, path.
         * MatrixCursor.addRow requires each row to match the projection's length, so the caller
         * must ask for three columns in that order. Row 4, for example, is 4, d.jpg,
         * /sdcard/Pictures/Screenshots/d.jpg.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            String[] paths = {"/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg", "/sdcard/DCIM/Camera/c.jpg", "/sdcard/Pictures/Screenshots/d.jpg"};
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{i + 1, new File(paths[i]).getName(), paths[i]});
            return c;
        }
        /**
         * The type and write methods do nothing and report no change.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Activity host;
    /**
     * The Shadow activity last opened by open(); close() delivers the screen's result to it.
     */
    private Activity bridge;
    /**
     * The intent the bridge started for a result, passed back in close() so receiveResult can
     * match it to that request.
     */
    private Intent pickIntent;
    /**
     * Every value the subscribers received, in order; when a test runs a picker twice it reads the
     * last entry.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        // A plain activity set up to the resumed state; pickers start from it and open() reads the
        // intents it started.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the Shadow activity the picker started, then the picker screen it started for a result. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<? extends Activity> bridgeClass, Class<T> screen) {
        // The host's next started intent must name bridgeClass, otherwise the test fails here.
        Intent toBridge = shadowOf(host).getNextStartedActivity();
        assertEquals(bridgeClass.getName(), toBridge.getComponent().getClassName());
        // The bridge starts the picker screen for a result during setup, which is why the next
        // line can read that request.
        bridge = Robolectric.buildActivity(bridgeClass, toBridge).setup().get();
        pickIntent = shadowOf(bridge).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), pickIntent.getComponent().getClassName());
        // The screen is built from the bridge's own intent so it receives the extras the picker
        // put there.
        return Robolectric.buildActivity(screen, pickIntent).setup().get();
    }

    /** The picker screen has closed: its result goes back to the Shadow activity, which hands it on and closes. */
    private void close(Activity screen) {
        // receiveResult hands the screen's result code and data to the bridge as the answer to
        // pickIntent. The bridge must then finish itself once it has passed the result on.
        assertTrue(screen.isFinishing());
        shadowOf(bridge).receiveResult(pickIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(bridge.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null. The loop
     * condition also checks for a ViewGroup, so a leaf ends the loop at once.
     */
    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The same depth-first walk as byText, returning the first ListView met or null.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks the view showing text, then idles the main looper so posted work such as toasts and
     * finish runs before the next assertion. If no view shows the text, byText returns null and
     * performClick throws NullPointerException.
     */
    private static void tap(Activity a, String text) {
        byText(a.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are matched on the adapter item's toString, not on the drawn row. The first match is
     * clicked and the looper idled; if nothing matches, an AssertionError names the row.
     */
    private static void tapRow(ListView list, String row) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(list).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    @Test
    public void imagePickerSingleAndMultipleWithLimit() {
        // Registers Media under the MediaStore authority so the image picker's query gets the four
        // rows above.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A limit of 0 goes through ShadowActivity, while the limit of 2 below goes through
        // ShadowMultipleActivity.
        RxImagePicker.getInstance().start(host, new ImagePicker(), 0).subscribe(got::add);
        ImagePickerActivity single = open(ShadowActivity.class, ImagePickerActivity.class);
        // Folder rows show the name and its image count in full-width brackets; Screenshots holds
        // the one path under Pictures/Screenshots.
        tapRow(single.listView, "Screenshots（1）");
        tapRow(single.listView, "d.jpg");
        close(single);
        assertEquals(1, got.size());
        // Even a single pick arrives as a list of Image, here of one.
        assertEquals("/sdcard/Pictures/Screenshots/d.jpg", ((List<Image>) got.get(0)).get(0).getPath());

        RxImagePicker.getInstance().start(host, new ImagePicker(), 2).subscribe(got::add);
        ImagePickerActivity multi = open(ShadowMultipleActivity.class, ImagePickerActivity.class);
        tapRow(multi.listView, "Camera（3）");
        // With a limit of 2, picking a and c fills it. The third tap on b is refused with the
        // toast, so the result holds a then c in tap order.
        tapRow(multi.listView, "a.jpg");
        tapRow(multi.listView, "c.jpg");
        tapRow(multi.listView, "b.jpg");
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        tap(multi, "完成");
        close(multi);
        // The second run's result is the last entry in got.
        List<Image> picked = (List<Image>) got.get(got.size() - 1);
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), Arrays.asList(picked.get(0).getName(), picked.get(1).getName()));
    }

    @Test
    public void attachPickerReturnsFileFromSubfolder() throws Exception {
        // Each test has its own external storage. mkdirs and createNewFile return false when the
        // folder or file already exists, hence the second check.
        File dir = new File(Environment.getExternalStorageDirectory(), "合同");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File lease = new File(dir, "租约.pdf");
        assertTrue(lease.createNewFile() || lease.exists());
        RxAttachPicker.getInstance().start(host, new AttachPicker(), new ArrayList<>()).subscribe(got::add);
        AttachPickerActivity screen = open(ShadowAttachActivity.class, AttachPickerActivity.class);
        // Folder rows end in a slash; opening one shows its absolute path in pathText.
        tapRow(screen.listView, "合同/");
        assertEquals(dir.getAbsolutePath(), screen.pathText.getText().toString());
        // Tapping a file row finishes the screen by itself, since close() next checks that it is
        // finishing.
        tapRow(screen.listView, "租约.pdf");
        close(screen);
        // The subscriber receives exactly one list, holding the file's absolute path.
        assertEquals(Arrays.asList(Arrays.asList(lease.getAbsolutePath())), got);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signaturePickerReturnsDrawnBitmap() {
        RxSignaturePicker.getInstance().start(host, new SignaturePicker()).subscribe(got::add);
        SignaturePickerActivity screen = open(ShadowSignatureActivity.class, SignaturePickerActivity.class);
        // Confirming with nothing drawn shows a toast and leaves the screen open.
        tap(screen, "确定");
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        long t = SystemClock.uptimeMillis();
        // A down at (10,10) and a move to (110,10) draw a horizontal stroke along y = 10; no up
        // event follows.
        screen.padView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.padView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 110, 10, 0));
        tap(screen, "确定");
        close(screen);
        Bitmap signature = (Bitmap) got.get(0);
        // The bitmap is as wide as the pad. Point (60,10) lies on the stroke and is black, while
        // (60,60) is off it and white.
        assertEquals(screen.padView.getWidth(), signature.getWidth());
        assertEquals(Color.BLACK, signature.getPixel(60, 10));
        assertEquals(Color.WHITE, signature.getPixel(60, 60));
    }

    @Test
    public void tokenPickerEditsGivenTokensAndCancelGivesNull() {
        ArrayList<FormTokenObject> given = new ArrayList<>(Arrays.asList(new FormTokenObject("安静"), new FormTokenObject("朝南")));
        RxTokenPicker.getInstance().start(host, new TokensPicker(), given).subscribe(got::add);
        AddTokensActivity screen = open(ShadowTokenActivity.class, AddTokensActivity.class);
        screen.input.setText("近地铁");
        // The typed token is appended and the tapped row 安静 is removed, so 朝南 then 近地铁 remain.
        tap(screen, "添加");
        tapRow(list(screen.getWindow().getDecorView()), "安静");
        tap(screen, "确定");
        close(screen);
        // got holds one list, printed through each token's toString, which tapRow also matches
        // rows on.
        assertEquals("[[朝南, 近地铁]]", got.toString());

        RxTokenPicker.getInstance().start(host, new TokensPicker(), given).subscribe(got::add);
        AddTokensActivity cancelled = open(ShadowTokenActivity.class, AddTokensActivity.class);
        // Backing out cancels the screen, and the subscriber then receives null as the last entry
        // in got.
        cancelled.onBackPressed();
        close(cancelled);
        assertNull(got.get(got.size() - 1));
    }
}
