/*
 * Decides which photos taken during operator real-name verification get compressed: any non-empty
 * path that does not end in a gif extension.
 */
package listener;

import android.text.TextUtils;

import app.image.ImageFilter;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameNextActivity;

/**
 * 经营者实名认证拍照后的压缩条件：非空路径且不是 gif 才压缩
 */
public class NonGifCompressFilter implements ImageFilter {
    public final LoginRealNameNextActivity activity;

    public NonGifCompressFilter(LoginRealNameNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isNonGifImage(String path) {
        // The comparison ignores case, so "photo.GIF" is skipped. Null or empty paths also give
        // false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
