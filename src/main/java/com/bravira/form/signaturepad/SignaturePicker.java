/*
 * Builds the Intent that opens SignaturePickerActivity with mode and folderMode extras, and
 * decodes the PNG bytes that the activity sends back under EXTRA_SIGNATURE. The setters return
 * this so they can be chained before getIntent.
 */
package com.bravira.form.signaturepad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 签名板的设置；getIntent 生成打开签名页面的 Intent，getImages 取回签好的图片
 */
public class SignaturePicker {

    /**
     * The extra key shared with SignaturePickerActivity, which writes the PNG bytes under it.
     */
    public static final String EXTRA_SIGNATURE = "signature";

    public int mode = 1;
    public boolean folderMode;

    public SignaturePicker single() {
        mode = 1;
        return this;
    }

    public SignaturePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, SignaturePickerActivity.class)
                .putExtra("mode", mode)
                .putExtra("folderMode", folderMode);
    }

    /**
     * 签名图片（PNG 数据解码）；取消时为 null
     */
    public static Bitmap getImages(Intent data) {
        if (data == null) {
            return null;
        }
        byte[] png = data.getByteArrayExtra(EXTRA_SIGNATURE);
        // A missing extra gives null; BitmapFactory.decodeByteArray also returns null if the bytes
        // cannot be decoded.
        return png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
