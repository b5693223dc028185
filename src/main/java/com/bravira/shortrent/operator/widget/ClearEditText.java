/*
 * EditText that shows a clear icon at its right end and empties itself when that icon is tapped.
 * The icon is the right compound drawable from layout, or a bundled mipmap if none is set. It is
 * visible only while the field has focus and non-empty text, and ClearTextWatcher is registered to
 * react to text changes. focused mirrors the last focus callback so that isFocusFlag can report
 * it.
 */
package com.bravira.shortrent.operator.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravira.shortrent.operator.R;

import util.DensityUtil;

import listener.ClearTextWatcher;

/**
 * @function 自定义类型 带清除按钮EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    /**
     * 删除按钮的引用
     */
    public Drawable clearIcon;
    /**
     * 控件是否有焦点
     */
    public boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //为editText增加文本变化监听器
        addTextChangedListener(new ClearTextWatcher(this));
        //获取EditText的DrawableRight
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_edit_clear);
        }
        // Bounds are needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws the drawable at its own bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置删除图标不可见
        setClearIconVisible(false);
        //设置edit 的onFocusChange 监听器
        setOnFocusChangeListener(this);
        //设置drawable 与text的间距
        setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon follows the text, so empty text keeps it hidden.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            //判断解析是否在 图标的范围之内
            boolean iserasable = drawable != null &&  event.getX() >  getWidth()-getTotalPaddingRight()&& event.getX()<getWidth()-getPaddingRight();
            if (iserasable) {
                setText("");
            }
        }
        // The event still reaches super, so normal cursor handling happens even after clearing.
        return super.onTouchEvent(event);
    }


    /**
     * 设置右侧图标可见与否
     * @param visible 是否可见
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public static boolean isFocusFlag(final ClearEditText text) {
        return text.focused;
    }

}
