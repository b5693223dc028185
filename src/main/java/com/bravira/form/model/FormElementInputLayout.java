package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementInputLayout implements FormObject {

    public int mTag;
    public boolean required = false;

    public static FormElementInputLayout createInstance() {
        return new FormElementInputLayout();
    }

    public FormElementInputLayout setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "InputLayout";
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
