/*
 * Exercises pieces used by BottomAppBar. The cradle edge shape is traced through a recording
 * EdgePath and a real ShapePath. The animator listeners' effects are read back from the bar's
 * private fields by reflection. Each listener gets a fixed value from an animator that ended() has
 * moved to its last frame.
 */
package bottomappbar;

import static org.junit.Assert.*;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionMenuView;
import com.google.android.material.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.shape.*;
import java.lang.reflect.*;
import java.util.*;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import shape.EdgePath;

public class BottomAppBarPiecesTest extends LibTest {
    /**
     * Opens a private BottomAppBar field by name so the test can read or replace the bar's state;
     * getDeclaredField throws NoSuchFieldException when no field has that name.
     */
    static Field field(String name) throws Exception {
        Field f = BottomAppBar.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Moving the animator to fraction 1 makes getAnimatedValue return to, for example 0.5 for
     * ended(0.5f).
     */
    static ValueAnimator ended(float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, to);
        animator.setCurrentFraction(1f);
        return animator;
    }

    @Test
    public void cradleShapeBuildsItsPath() {
        // Each lineTo is recorded by its rounded x and each arc by the rounded x of its centre, so
        // the whole edge compares as one string.
        List<String> ops = new ArrayList<>();
        EdgePath path = new EdgePath() {
            @Override public void lineTo(float x, float y) { ops.add("line " + Math.round(x)); }
            @Override public void addArc(float l, float t, float r, float b, float start, float sweep) { ops.add("arc " + Math.round((l + r) / 2)); }
        };
        BottomBarCradleShape shape = new BottomBarCradleShape(8, 4, 0);
        shape.buildEdgePath(200, 1f, path); // no fab
        shape.setFabDiameter(56);
        shape.buildEdgePath(200, 0f, path); // not grown in
        shape.setHorizontalOffset(10);
        // Centre 110 is half of 200 plus the offset 10. The cradle arc spans 74 to 146, the corner
        // arcs are centred 4 further out at 70 and 150, and the first line stops at 66.
        shape.buildEdgePath(200, 1f, path);
        // two flat edges, then corner, cradle and corner arcs around the fab's centre 110 (radius 8 + 56/2 = 36)
        assertEquals("[line 200, line 200, line 66, arc 70, arc 110, arc 150, line 200]", ops.toString());
        // Built again on a real ShapePath, the same edge must end at the full length 200.
        ShapePath real = new ShapePath();
        shape.getEdgePath(200, 1f, real);
        assertEquals(200f, real.endX, 0.01f);
        // A negative third argument is rejected with IllegalArgumentException.
        try {
            new BottomBarCradleShape(8, 4, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void animatorListenersUpdateTheBar() throws Exception {
        // The application is wrapped in a MaterialComponents theme so the bar can resolve its
        // theme attributes when it is built.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
        BottomAppBar bar = new BottomAppBar(context);
        // The fab background listener copies the animated 0.5 into the interpolation of the bar's
        // shape drawable.
        new FabBackgroundUpdateListener(bar).onAnimationUpdate(ended(0.5f));
        assertEquals(0.5f, ((MaterialShapeDrawable) field("materialShapeDrawable").get(bar)).getInterpolation(), 0.001f);
        // The cradle listener copies the animated 40 into the top edge treatment's horizontal
        // offset, whose getter is reached by reflection.
        new CradleDrawableUpdateListener(bar).onAnimationUpdate(ended(40f));
        Object edge = field("topEdgeTreatment").get(bar);
        Method offset = edge.getClass().getDeclaredMethod("getHorizontalOffset");
        offset.setAccessible(true);
        assertEquals(40f, offset.invoke(edge));

        // One finished animator goes into both animator fields, and the two end listeners must set
        // each field back to null.
        ValueAnimator running = ended(1f);
        field("modeAnimator").set(bar, running);
        field("attachAnimator").set(bar, running);
        new AnimationStartListener(bar).onAnimationStart(running);
        new ClearAnimatorEndListener(bar).onAnimationEnd(running);
        new ClearFabAnimatorEndListener(bar).onAnimationEnd(running);
        assertNull(field("modeAnimator").get(bar));
        assertNull(field("attachAnimator").get(bar));

        ActionMenuView menu = new ActionMenuView(context);
        menu.setTranslationX(50);
        // A listener that is cancelled before its end leaves the menu's translation at 50. A fresh
        // listener that sees only the end moves the menu to 0 for centre alignment.
        ActionMenuRestoreListener cancelled = new ActionMenuRestoreListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true);
        cancelled.onAnimationCancel(running);
        cancelled.onAnimationEnd(running);
        assertEquals(50f, menu.getTranslationX(), 0f);
        new ActionMenuRestoreListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(running);
        assertEquals(0f, menu.getTranslationX(), 0f);
    }
}
