/*
 * Animator update listener that sets the bar's cradle horizontal offset to each animated value,
 * then invalidates the bar's shape drawable so the new position is drawn.
 */
package bottomappbar;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class CradleDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomAppBar bar;

    public CradleDrawableUpdateListener(BottomAppBar bottomAppBar){
        bar=bottomAppBar;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must yield Float values, or this cast throws.
        BottomAppBarInternals.setCradleHorizontalOffset(bar, (Float) animator.getAnimatedValue());
        BottomAppBarInternals.materialShapeDrawable(bar).invalidateSelf();
    }
}
