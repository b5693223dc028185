/*
 * Accepts non-empty image paths that do not end in .gif, ignoring case.
 */
package app.auth.callbacks;

import android.text.TextUtils;

import app.image.ImageFilter;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameNextActivity;

public class NextImageFilter implements ImageFilter {

    public final RealNameNextActivity activity;

    public NextImageFilter(RealNameNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isNonGifImage(String path) {
        // For example, "a.GIF" lowercases to "a.gif" and is rejected, "a.jpg" passes, and null or
        // "" fails before toLowerCase runs.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
