package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class ClearAnimatorEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public ClearAnimatorEndListener(BottomAppBar bottomAppBar){
        super();
        bar=bottomAppBar;
    }
    /**
     * Clears the bar's mode animator when the animation finishes. A cancelled animation also
     * reaches onAnimationEnd, so this runs then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBarInternals.setModeAnimator(bar, null);
    }
}
