/*
 * One tag in the tag editor. It is Serializable so a list of tags can travel in Intent extras, and
 * toString gives the text that ArrayAdapter rows display.
 */
package com.bravira.form.model;

import java.io.Serializable;

/**
 * 标签选择器中的一个标签；随 Intent 传递，所以可序列化
 */
public class FormTokenObject implements Serializable {

    public String value;

    public FormTokenObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
