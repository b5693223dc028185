/*
 * Converts dp to pixels with the system display density, rounding to nearest by adding 0.5 before
 * truncating.
 */
package util;

import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }
}
