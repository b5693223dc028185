package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class ClearAnimatorEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public ClearAnimatorEndListener(BottomAppBar bottomAppBar){
        super();
        bar=bottomAppBar;
    }
    /**
     * Passes null to BottomAppBar.b when the animation finishes. A cancelled animation also
     * reaches onAnimationEnd, so this runs then too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.b(bar, null);
    }
}
