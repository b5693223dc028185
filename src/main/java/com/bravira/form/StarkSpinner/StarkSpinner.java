/*
 * A LinearLayout subclass with no behaviour of its own; the two-argument constructor is the one
 * layout inflation uses for XML tags.
 */
package com.bravira.form.StarkSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可搜索下拉框控件（SpinnerStarkCallBack 回调中使用的类型）
 */
public class StarkSpinner extends LinearLayout {

    public StarkSpinner(Context context) {
        super(context);
    }

    public StarkSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
