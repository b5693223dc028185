package graphics;

import android.graphics.PorterDuff;

/**
 * Turns the int value of an android:tintMode style attribute into its PorterDuff.Mode.
 */
public final class ModeUtils {

    private ModeUtils() {
    }

    /**
     * @param value the attribute's int value (3 src_over, 5 src_in, 9 src_atop, 14 multiply,
     *              15 screen, 16 add)
     * @param defaultMode returned for any other value, e.g. -1 when the attribute is missing
     */
    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
