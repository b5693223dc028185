/*
 * A form item that is a button. After createInstance, the setters return this so the title, tag
 * and callback can be chained. The item reports the type "Button", is never a header and is never
 * required, so validateForm always skips it.
 */
package com.bravira.form.model;

import com.bravira.form.interfaces.ButtonCallBack;

/**
 * 表单底部按钮，点击时回调 ButtonCallBack
 */
public class FormElementButton implements FormObject {

    public String mTitle;
    /**
     * Returned by getTag; it stays 0 until setTag is called.
     */
    public int mTag;
    public ButtonCallBack buttonCallBack;

    public static FormElementButton createInstance() {
        return new FormElementButton();
    }

    public String getTitle() {
        return mTitle;
    }

    public FormElementButton setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public ButtonCallBack getButtonCallBack() {
        return buttonCallBack;
    }

    public FormElementButton setButtonCallBack(ButtonCallBack buttonCallBack) {
        this.buttonCallBack = buttonCallBack;
        return this;
    }

    public FormElementButton setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "Button";
    }

    @Override
    public int getTag() {
        return mTag;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return false;
    }
}
