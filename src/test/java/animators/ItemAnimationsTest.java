package animators;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemAnimationsTest {
    @Test
    public void itemAnimationsGiveTheirAnimators() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertEquals("alpha 0.0->1.0", describe(new FadeInAnimation().createAnimators(view)));
        assertEquals("scaleX 0.5->1.0 scaleY 0.5->1.0", describe(new ScaleInAnimation().createAnimators(view)));
        Animator[] fade = new FadeInAnimation(0.3f).createAnimators(view);
        fade[0].start();
        fade[0].end();
        assertEquals(1f, view.getAlpha(), 0f);
    }

    private static String describe(Animator[] animators) {
        StringBuilder out = new StringBuilder();
        for (Animator a : animators) {
            ObjectAnimator o = (ObjectAnimator) a;
            o.setCurrentFraction(0f);
            float start = (Float) o.getAnimatedValue();
            o.setCurrentFraction(1f);
            out.append(out.length() == 0 ? "" : " ").append(o.getPropertyName()).append(' ').append(start).append("->").append(o.getAnimatedValue());
        }
        return out.toString();
    }
}
