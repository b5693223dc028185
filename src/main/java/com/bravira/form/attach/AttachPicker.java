/*
 * Builder-style settings for the attachment picker: each setter returns this for chaining,
 * getIntent copies mode, folderMode and the preselected paths into extras, and the static
 * getAttach reads the chosen paths back from the result Intent of AttachPickerActivity.
 */
package com.bravira.form.attach;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 附件（文件）选择器的设置；getIntent 生成打开选择页面的 Intent
 */
public class AttachPicker {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * Extra keys shared with AttachPickerActivity, which reads the current list and writes the
     * selected one.
     */
    public static final String EXTRA_CURRENT_ATTACHS = "currentAttachs";
    public static final String EXTRA_SELECTED_ATTACHS = "selectedAttachs";

    public int mode = MODE_MULTIPLE;
    public boolean folderMode;
    public ArrayList<String> currentAttachs = new ArrayList<>();

    public AttachPicker single() {
        mode = MODE_SINGLE;
        return this;
    }

    public AttachPicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    /**
     * 已选的附件路径，在选择页面中预先勾选
     */
    public AttachPicker setCurrentAttachs(ArrayList<String> currentAttachs) {
        // A null argument becomes an empty list, so getIntent never puts a null list.
        this.currentAttachs = currentAttachs == null ? new ArrayList<>() : currentAttachs;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, AttachPickerActivity.class)
                .putExtra("mode", mode)
                .putExtra("folderMode", folderMode)
                .putStringArrayListExtra(EXTRA_CURRENT_ATTACHS, currentAttachs);
    }

    /**
     * 选择页面返回的文件路径；取消时（无数据）为 null
     */
    public static ArrayList<String> getAttach(Intent data) {
        if (data == null) {
            return null;
        }
        // May still be null if the result Intent lacks the key.
        return data.getStringArrayListExtra(EXTRA_SELECTED_ATTACHS);
    }
}
