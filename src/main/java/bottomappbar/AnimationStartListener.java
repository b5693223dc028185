package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class AnimationStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public AnimationStartListener(BottomAppBar bottomAppBar){
        super();
        bar=bottomAppBar;
    }
    /**
     * g(bar) is read when the animation starts, not when the listener is built, so both calls use
     * the value current at that moment.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBar.a(bar, BottomAppBar.g(bar));
        BottomAppBar.a(bar,BottomAppBar.h(bar), BottomAppBar.g(bar));
    }
}
