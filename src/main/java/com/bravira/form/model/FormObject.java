package com.bravira.form.model;

/**
 * 表单中的一项：FormBuildHelper 按 getElementType() 选择显示方式，按 isRequired() 做必填检查
 */
public interface FormObject {
    String getElementType();

    int getTag();

    boolean isHeader();

    boolean isRequired();
}
