package ripple;

import android.content.res.ColorStateList;

/**
 * Ripple colour helpers.
 */
public final class RippleUtils {

    private RippleUtils() {
    }

    /**
     * Turns a ripple colour list (pressed, focused, hovered states) into the list a
     * RippleDrawable expects, using Material's own conversion.
     */
    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        return com.google.android.material.ripple.RippleUtils.convertToRippleDrawableColor(rippleColor);
    }
}
