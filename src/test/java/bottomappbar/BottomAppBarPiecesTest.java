package bottomappbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapePath;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shape.EdgePath;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomAppBarPiecesTest {
    static Field field(String name) throws Exception {
        Field f = BottomAppBar.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static ValueAnimator ended(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setCurrentFraction(1f);
        return animator;
    }

    @Test
    public void cradleShapeBuildsItsPath() {
        List<String> ops = new ArrayList<>();
        EdgePath path = new EdgePath() {
            @Override public void lineTo(float x, float y) { ops.add("line " + Math.round(x)); }
            @Override public void addArc(float l, float t, float r, float b, float start, float sweep) { ops.add("arc " + Math.round((l + r) / 2)); }
        };
        BottomBarCradleShape shape = new BottomBarCradleShape(8, 4, 0);
        shape.buildEdgePath(200, 1f, path);
        shape.setFabDiameter(56);
        shape.buildEdgePath(200, 0f, path);
        assertEquals("[line 200, line 200]", ops.toString()); // no fab, or not grown in: a flat edge
        ops.clear();
        shape.setHorizontalOffset(10);
        shape.buildEdgePath(200, 1f, path);
        // corner, cradle and corner arcs around the fab's centre 110, radius 8 + 56/2 = 36
        assertEquals("[line 66, arc 70, arc 110, arc 150, line 200]", ops.toString());
        ShapePath real = new ShapePath();
        shape.getEdgePath(200, 1f, real);
        assertEquals(200f, real.endX, 0.01f);
        try {
            new BottomBarCradleShape(8, 4, -1);
            fail("negative cradle offset");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void animatorListenersUpdateTheBar() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
        BottomAppBar bar = new BottomAppBar(context);
        new FabBackgroundUpdateListener(bar).onAnimationUpdate(ended(0f, 0.5f));
        assertEquals(0.5f, ((MaterialShapeDrawable) field("materialShapeDrawable").get(bar)).getInterpolation(), 0.001f);
        new CradleDrawableUpdateListener(bar).onAnimationUpdate(ended(0f, 40f));
        Object edge = field("topEdgeTreatment").get(bar);
        Method offset = edge.getClass().getDeclaredMethod("getHorizontalOffset");
        offset.setAccessible(true);
        assertEquals(40f, (Float) offset.invoke(edge), 0.001f);

        ValueAnimator running = ended(0f, 1f);
        field("modeAnimator").set(bar, running);
        field("attachAnimator").set(bar, running);
        new AnimationStartListener(bar).onAnimationStart(running);
        new ClearAnimatorEndListener(bar).onAnimationEnd(running);
        new ClearFabAnimatorEndListener(bar).onAnimationEnd(running);
        assertNull(field("modeAnimator").get(bar));
        assertNull(field("attachAnimator").get(bar));

        ActionMenuView menu = new ActionMenuView(context);
        menu.setTranslationX(50);
        ActionMenuRestoreListener cancelled = new ActionMenuRestoreListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true);
        cancelled.onAnimationCancel(running);
        cancelled.onAnimationEnd(running);
        assertEquals(50f, menu.getTranslationX(), 0f);
        new ActionMenuRestoreListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(running);
        assertEquals(0f, menu.getTranslationX(), 0f);

        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        bar.setId(5);
        SparseArray<Parcelable> states = new SparseArray<>();
        bar.saveHierarchyState(states);
        Parcel parcel = Parcel.obtain();
        states.get(5).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        states.put(5, new SavedStateCreator().createFromParcel(parcel));
        BottomAppBar restored = new BottomAppBar(context);
        restored.setId(5);
        restored.restoreHierarchyState(states);
        assertEquals(BottomAppBar.FAB_ALIGNMENT_MODE_END, restored.getFabAlignmentMode());
    }
}
