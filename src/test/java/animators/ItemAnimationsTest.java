/*
 * Checks the fade-in and scale-in animations by the animators they build for a view. Each animator
 * is described as its property name, its value at fraction 0 and its value at fraction 1.
 */
package animators;

import static org.junit.Assert.assertEquals;
import android.animation.*;
import android.view.View;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ItemAnimationsTest extends LibTest {
    @Test
    public void itemAnimationsGiveTheirAnimators() {
        View view = new View(RuntimeEnvironment.getApplication());
        // FadeInAnimation's argument is the starting alpha.
        assertEquals(" alpha 0.3->1.0", describe(new FadeInAnimation(0.3f).createAnimators(view)));
        assertEquals(" scaleX 0.5->1.0 scaleY 0.5->1.0", describe(new ScaleInAnimation().createAnimators(view)));
        // After the animators have been built and stepped to their end, the view's scaleY reads 1.
        assertEquals(1f, view.getScaleY(), 0f);
    }

    static String describe(Animator[] animators) {
        String out = "";
        for (Animator a : animators) {
            ObjectAnimator o = (ObjectAnimator) a;
            // Moving to fraction 0 and then 1 reads the start and end values without playing the
            // animation.
            o.setCurrentFraction(0f);
            out += " " + o.getPropertyName() + " " + o.getAnimatedValue();
            o.setCurrentFraction(1f);
            out += "->" + o.getAnimatedValue();
        }
        return out;
    }
}
