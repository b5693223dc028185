/*
 * A ClearEditText whose input filters are always replaced by a single EmojiInputFilter.
 */
package com.bravira.shortrent.operator.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import listener.EmojiInputFilter;

/**
 * @function 自定义禁止输入表情的EditText
 */
public class ForbidEmojiEditText extends ClearEditText {

    public ForbidEmojiEditText(Context context) {
        super(context);

    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // Any filters passed in are discarded, including a maxLength filter applied from XML, so
        // only the emoji filter remains.
        super.setFilters(new InputFilter[] {new EmojiInputFilter(this)});
    }
}
