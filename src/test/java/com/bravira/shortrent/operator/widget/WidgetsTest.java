/*
 * Places the app's custom widgets in a bare Screen activity and drives them directly with touch
 * events, key events and method calls, with no backend. setUp builds a new Screen with a vertical
 * LinearLayout root for each test. Widgets are added to root so they get laid out, and idle()
 * advances the main looper so layout passes, posted work and animations run. Most checks look at
 * visible state such as compound drawables, heights, window alpha, scales and margins. Some read
 * widget fields directly.
 */
package com.bravira.shortrent.operator.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.widget.bgarefresh.BGAFLYURefreshHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import util.DensityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's widgets placed in a screen do what their code says. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * setTheme must come before super.onCreate so that AppCompat sets up its window with an
     * AppCompat theme.
     */
    public static class Screen extends AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(b);
        }
    }

    /**
     * A new Screen and root are made before each test, so no widget carries over between tests.
     */
    private Screen screen;
    private LinearLayout root;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        root = new LinearLayout(screen);
        root.setOrientation(LinearLayout.VERTICAL);
        screen.setContentView(root);
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due by then.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sends a down and an up event at the same instant, at height 10, which acts as a tap at
     * horizontal position x.
     */
    private static void touchUp(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void clearIconShowsWhileFocusedAndNotEmptyAndTapClears() {
        ClearEditText clear = new ClearEditText(screen);
        EditText other = new EditText(screen);
        root.addView(clear, new LinearLayout.LayoutParams(-1, -2));
        root.addView(other, new LinearLayout.LayoutParams(-1, -2));
        // The other field takes focus first, so the clearable field starts out unfocused.
        other.requestFocus();
        clear.setText("13800138000");
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear icon sits.
        assertNull("no icon without focus", clear.getCompoundDrawables()[2]);
        clear.requestFocus();
        assertNotNull(clear.getCompoundDrawables()[2]);
        // Idling lets layout run, so getWidth below is no longer 0.
        idle(100);
        // A tap near the left edge, away from the icon, leaves the text alone.
        touchUp(clear, 5);
        assertEquals("13800138000", clear.getText().toString());
        // One pixel inside the right padding falls on the icon, so the tap clears the text and the
        // icon disappears with it.
        touchUp(clear, clear.getWidth() - clear.getPaddingRight() - 1);
        assertEquals("", clear.getText().toString());
        assertNull(clear.getCompoundDrawables()[2]);
        clear.setText("1");
        assertNotNull(clear.getCompoundDrawables()[2]);
        other.requestFocus();
        // Losing focus hides the icon even though the field still holds text.
        assertNull(clear.getCompoundDrawables()[2]);
    }

    @Test
    public void forbidEmojiDropsEmojiKeepsText() {
        ForbidEmojiEditText edit = new ForbidEmojiEditText(screen);
        root.addView(edit);
        // Both the surrogate-pair character passed to setText and the one appended later through
        // the Editable are dropped, while the ordinary characters stay.
        edit.setText("房\uD83D\uDE00间");
        edit.getText().append("好\u2614");
        assertEquals("房间好", edit.getText().toString());
    }

    @Test
    public void wrapContentRecyclerViewWrapsUpToMaxHeight() {
        // The second constructor argument sets the maximum height to 300 px.
        WrapContentRecyclerView list = new WrapContentRecyclerView(screen, 300);
        list.setLayoutManager(new LinearLayoutManager(screen));
        final int[] count = {2};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                View row = new View(p.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            @Override public int getItemCount() { return count[0]; }
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 1000));
        idle(100);
        // Two rows of 50 px give 100 px, below the cap, so the list wraps its content.
        assertEquals(100, list.getHeight());
        count[0] = 20;
        list.getAdapter().notifyDataSetChanged();
        idle(100);
        // Twenty rows would need 1000 px, but the height stops at the 300 px cap even though the
        // parent offers 1000.
        assertEquals(300, list.getHeight());
        list.setMaxHeight(120);
        idle(100);
        // Lowering the cap to 120 triggers a new layout at the new limit.
        assertEquals(120, list.getHeight());
    }

    @Test
    public void popupDimsWindowAndBackKeyDismissesAndUndims() {
        BasePopupWindow popup = new BasePopupWindow(screen);
        TextView content = new TextView(screen);
        content.setText("弹窗");
        popup.setContentView(content);
        final int[] dismissed = {0};
        // Counts dismiss callbacks, so the test can prove the listener runs exactly once.
        popup.setDismissListener(() -> dismissed[0]++);
        popup.showAtLocation(root, 0, 0, 0);
        idle(500);
        assertTrue(popup.isShowing());
        // While the popup is showing, the activity window's alpha is dimmed to 0.4.
        assertEquals(0.4f, screen.getWindow().getAttributes().alpha, 0.01f);
        // The back key sent to the content view dismisses the popup, which restores the alpha to
        // 1.0 and calls the listener once.
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(500);
        assertFalse(popup.isShowing());
        assertEquals(1.0f, screen.getWindow().getAttributes().alpha, 0.01f);
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void refreshLayoutBeginsOnceUntilEnded() {
        AudioBGARefreshLayout layout = new AudioBGARefreshLayout(screen);
        root.addView(layout);
        final int[] refreshes = {0};
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout l) { refreshes[0]++; }
            @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout l) { return false; }
        });
        long before = System.currentTimeMillis();
        layout.beginRefresh();
        // A second begin while a refresh is running does not reach the delegate again.
        layout.beginRefresh();
        assertEquals(1, refreshes[0]);
        // Beginning a refresh records the current wall-clock time in mLastRefreshTime.
        assertTrue(layout.mLastRefreshTime >= before);
        layout.endRefresh();
        // After endRefresh, a new begin reaches the delegate again, so the count becomes 2.
        layout.beginRefresh();
        assertEquals(2, refreshes[0]);
    }

    @Test
    public void flyuHeaderScalesWithPullAndRollsBack() {
        // The header is inflated from its layout so its child view fields are bound.
        BGAFLYURefreshHeader header = (BGAFLYURefreshHeader) LayoutInflater.from(screen).inflate(R.layout.view_refresh_header_flyu, root, false);
        root.addView(header);
        header.setPullDownImageResource(R.drawable.flyu_refresh_00);
        // At half pull the scale is 0.55. Both checked values fit 0.1 + 0.9 × fraction: 0.5 gives
        // 0.55 and 1.0 gives 1.0.
        header.onPulling(0.5f, 100);
        assertEquals(0.55f, header.pullDownImage.getScaleX(), 0.001f);
        assertEquals(View.GONE, header.leftText.getVisibility());
        // The header cannot refresh until the pull reaches 1.0.
        assertFalse(header.getCanDoRefresh());
        header.onPulling(1.0f, 100);
        assertTrue(header.getCanDoRefresh());
        assertEquals(1.0f, header.pullDownImage.getScaleY(), 0.001f);
        // At full pull the center view is scaled to 10 and the right text shows.
        assertEquals(10f, header.centerView.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, header.rightText.getVisibility());
        // The spread is 0.3 × 200 dp converted to pixels. A delta of 1 allows for rounding to int.
        int spread = (int) (0.3 * DensityUtil.dp2px(200));
        assertEquals(spread, header.leftParams.rightMargin, 1);
        assertEquals(spread, header.rightParams.leftMargin, 1);
        // Margins change while the layout rules stay, so the left text stays to the left of the
        // pull image.
        assertEquals("texts keep their places", R.id.pull_down_image, header.leftParams.getRules()[RelativeLayout.LEFT_OF]);
        // After sliding back and idling 2 s, both margins return to 0.
        header.scheduleSlideBack(5);
        idle(2000);
        assertEquals(0, header.leftParams.rightMargin);
        assertEquals(0, header.rightParams.leftMargin);

        BGAFLYURefreshHeader frames = (BGAFLYURefreshHeader) LayoutInflater.from(screen).inflate(R.layout.view_refresh_header_flyu, root, false);
        root.addView(frames);
        int[] ids = new int[10];
        // Assumes the ten frame drawable ids are consecutive, starting at flyu_refresh_00.
        for (int i = 0; i < 10; i++) ids[i] = R.drawable.flyu_refresh_00 + i;
        frames.setPullDownImageResources(ids);
        frames.onPulling(1.0f, 100);
        // A full pull selects the last frame, index 9.
        assertEquals(9, frames.currentImageIndex);
        // Frames are compared by fill color, because each getDrawable call can return a different
        // instance.
        assertEquals(color(R.drawable.flyu_refresh_09), color(frames.pullDownImage.getDrawable()));
        // setImageBack(1) rolls the image back to the first frame after the 100 ms idle.
        frames.setImageBack(1);
        idle(100);
        assertEquals(color(R.drawable.flyu_refresh_00), color(frames.pullDownImage.getDrawable()));
    }

    private int color(int drawableId) {
        return color(screen.getDrawable(drawableId));
    }

    /**
     * The cast needs every frame drawable to inflate as a GradientDrawable, such as a shape
     * drawable.
     */
    private static int color(android.graphics.drawable.Drawable d) {
        return ((GradientDrawable) d).getColor().getDefaultColor();
    }
}
