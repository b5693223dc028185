/*
 * Builds one alpha animator per call that fades the view from startAlpha to fully opaque 1. The
 * no-argument constructor starts from DEFAULT_ALPHA, which is fully transparent.
 */
package animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimation implements ViewAnimatorFactory {
    public static final float DEFAULT_ALPHA = 0.f;

    public final float startAlpha;

    public FadeInAnimation() {
        this(DEFAULT_ALPHA);
    }

    public FadeInAnimation(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.f)
        };
    }
}
