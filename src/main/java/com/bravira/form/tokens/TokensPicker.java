/*
 * Opens AddTokensActivity and reads back its result. The two extra keys are the contract shared
 * with that activity: one carries the starting tags in, the other carries the edited list out.
 */
package com.bravira.form.tokens;

import android.content.Context;
import android.content.Intent;

import com.bravira.form.model.FormTokenObject;

import java.util.ArrayList;

/**
 * 标签选择器：getIntent 生成打开标签页面的 Intent（已有标签由 DATA_SOURCE 传入），getTokens 取回结果
 */
public class TokensPicker {

    public static final String EXTRA_DATA_SOURCE = "DATA_SOURCE";
    public static final String EXTRA_TOKENS = "tokens";

    /**
     * 默认带一个空的标签列表，调用方可用 DATA_SOURCE 换成已有标签
     */
    public Intent getIntent(Context context) {
        // Always sends an empty list, so the editor starts with no tags unless the caller puts
        // another list under EXTRA_DATA_SOURCE on the returned Intent.
        return new Intent(context, AddTokensActivity.class)
                .putExtra(EXTRA_DATA_SOURCE, new ArrayList<FormTokenObject>());
    }

    /**
     * 页面返回的标签列表；取消时（无数据）为 null
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<FormTokenObject> getTokens(Intent data) {
        if (data == null) {
            return null;
        }
        // This is an unchecked cast; if the extra is missing, the result is null.
        return (ArrayList<FormTokenObject>) data.getSerializableExtra(EXTRA_TOKENS);
    }
}
