/*
 * Passes the animator's current Float value to the bar's shape drawable as its interpolation on
 * each frame. The cradle therefore opens or closes with the animation.
 */
package bottomappbar;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class FabBackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomAppBar bar;

    public FabBackgroundUpdateListener(BottomAppBar bottomAppBar){
        bar=bottomAppBar;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
         BottomAppBarInternals.materialShapeDrawable(bar).setInterpolation(((Float) animation.getAnimatedValue()).floatValue());
    }
}
