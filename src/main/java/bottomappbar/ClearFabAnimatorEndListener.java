package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class ClearFabAnimatorEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public ClearFabAnimatorEndListener(BottomAppBar bottomAppBar){
        super();
        bar = bottomAppBar;
    }
    /**
     * Clears the bar's fab attach animator when the animation finishes. Cancelled animations also reach
     * onAnimationEnd, so this runs then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBarInternals.setAttachAnimator(bar, null);
    }
}
