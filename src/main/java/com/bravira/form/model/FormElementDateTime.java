package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementDateTime implements FormObject {

    public int mTag;
    public boolean required = false;

    public static FormElementDateTime createInstance() {
        return new FormElementDateTime();
    }

    public FormElementDateTime setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "DateTime";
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
