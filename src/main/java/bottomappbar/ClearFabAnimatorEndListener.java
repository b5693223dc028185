package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class ClearFabAnimatorEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public ClearFabAnimatorEndListener(BottomAppBar bottomAppBar){
        super();
        bar = bottomAppBar;
    }
    /**
     * Passes null to BottomAppBar.c when the animation finishes. Cancelled animations also reach
     * onAnimationEnd, so this runs then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.c(bar, null);
    }
}
