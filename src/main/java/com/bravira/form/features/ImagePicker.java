/*
 * Chainable settings for the image picker: getIntent carries mode, limit and folderMode to
 * ImagePickerActivity under the keys it reads, and the static getImages pulls the picked list back
 * out of the result.
 */
package com.bravira.form.features;

import android.content.Context;
import android.content.Intent;

import com.bravira.form.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器的设置：单选/多选、最多张数、按文件夹显示；getIntent 生成打开选择页面的 Intent
 */
public class ImagePicker {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * Result key, written by ImagePickerActivity.finishWith.
     */
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    public int mode = MODE_MULTIPLE;
    /**
     * Integer.MAX_VALUE means no practical cap; the activity checks it only in multiple mode.
     */
    public int limit = Integer.MAX_VALUE;
    public boolean folderMode;

    public ImagePicker single() {
        mode = MODE_SINGLE;
        return this;
    }

    public ImagePicker multi() {
        mode = MODE_MULTIPLE;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra("mode", mode)
                .putExtra("limit", limit)
                .putExtra("folderMode", folderMode);
    }

    /**
     * 选择页面返回的图片；取消时（无数据）为 null
     */
    @SuppressWarnings("unchecked")
    public static List<Image> getImages(Intent data) {
        if (data == null) {
            return null;
        }
        // Unchecked cast of the serialized list; null when the result lacks the extra.
        return (ArrayList<Image>) data.getSerializableExtra(EXTRA_SELECTED_IMAGES);
    }
}
