/*
 * Accepts face-identify image paths that are non-empty and not .gif files, in any letter case.
 */
package app.auth.callbacks;

import android.text.TextUtils;

import app.image.ImageFilter;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity;

public class NonGifImageFilter implements ImageFilter {

    public final RealNameFaceIdentifyActivity activity;

    public NonGifImageFilter(RealNameFaceIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isNonGifImage(String path) {
        // TextUtils.isEmpty treats null the same as "", so toLowerCase is never called on null.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
