/*
 * One dropdown choice, pairing an id with its display text. toString returns the text, so adapters
 * that call toString show the value and not the id.
 */
package com.bravira.form.model;

/**
 * 下拉选择的一项：编号和显示文字
 */
public class FormSpinnerObject {

    public String id;
    public String value;

    public FormSpinnerObject(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
