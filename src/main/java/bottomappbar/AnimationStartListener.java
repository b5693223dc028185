package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class AnimationStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public AnimationStartListener(BottomAppBar bottomAppBar){
        super();
        bar=bottomAppBar;
    }
    /**
     * fabAttached(bar) is read when the animation starts, not when the listener is built, so both calls use
     * the value current at that moment.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBarInternals.maybeAnimateAttachChange(bar, BottomAppBarInternals.fabAttached(bar));
        BottomAppBarInternals.maybeAnimateMenuView(bar,BottomAppBarInternals.fabAlignmentMode(bar), BottomAppBarInternals.fabAttached(bar));
    }
}
