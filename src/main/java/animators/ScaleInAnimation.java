/*
 * Produces two animators per call, one for scaleX and one for scaleY. Both run from startScale to
 * 1, so the view grows evenly to its normal size.
 */
package animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleInAnimation implements ViewAnimatorFactory {

    public static final float DEFAULT_SCALE = .5f;

    public final float startScale;

    public ScaleInAnimation() {
        this(DEFAULT_SCALE);
    }

    public ScaleInAnimation(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // With the default 0.5, a 200px-wide view is drawn 100px wide when the animation starts.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        };
    }
}
