package animators;

import android.animation.Animator;
import android.view.View;

/**
 * Gives the animators that play when a view (a list item) appears.
 */
public interface ViewAnimatorFactory {

    Animator[] createAnimators(View view);
}
