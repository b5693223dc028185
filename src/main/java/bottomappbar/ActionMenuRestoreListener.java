/*
 * Re-applies the action menu translation through BottomAppBarInternals when an animation ends,
 * unless the animation was cancelled. The alignment mode and attach flag are fixed at
 * construction, so the end callback uses the values from when the animator was set up.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarInternals;

public class ActionMenuRestoreListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;
    /**
     * Set by onAnimationCancel and never cleared here. A cancelled animator still calls
     * onAnimationEnd, so this flag is what skips the translation after a cancel.
     */
    public boolean cancelled;

    public ActionMenuRestoreListener(BottomAppBar bottomAppBar,
                                     ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        super();
        bar=bottomAppBar;
        menuView = actionMenuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            BottomAppBarInternals.translateActionMenuView(bar, this.menuView, this.fabAlignmentMode, this.fabAttached);
        }
    }
}
