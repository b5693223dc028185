package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementDateSwitcher implements FormObject {

    public int mTag;
    public boolean required = false;

    public static FormElementDateSwitcher createInstance() {
        return new FormElementDateSwitcher();
    }

    public FormElementDateSwitcher setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "DateSwitcher";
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
