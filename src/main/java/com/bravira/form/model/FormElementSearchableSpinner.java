package com.bravira.form.model;

/**
 * 表单元素类型（回调接口中使用）
 */
public class FormElementSearchableSpinner implements FormObject {

    public int mTag;
    public boolean required = false;

    public static FormElementSearchableSpinner createInstance() {
        return new FormElementSearchableSpinner();
    }

    public FormElementSearchableSpinner setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public String getElementType() {
        return "SearchableSpinner";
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
