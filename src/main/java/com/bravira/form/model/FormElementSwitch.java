package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementSwitch implements FormObject {

    public int mTag;
    public boolean required = false;

    public static FormElementSwitch createInstance() {
        return new FormElementSwitch();
    }

    public FormElementSwitch setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "Switch";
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
        return required;
    }
}
