/*
 * Holds the state of one general form field: a type code from the TYPE_ constants, title, hint,
 * value, option lists, read-only and required flags, a database field name and an optional text
 * callback. Setters return this, so a field can be built in one chain starting from
 * createInstance(). The getters for hint, value and options put an empty string or an empty list
 * in place of null, so callers need no null checks. setValueEditText stores the bound
 * AppCompatEditText so it can be reached later.
 */
package com.bravira.form.model;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravira.form.interfaces.TextCallBack;

import java.util.ArrayList;
import java.util.List;

public class FormElement implements FormObject {

    /**
     * Values for mType; nothing in this class checks them, so any int can be set.
     */
    public static final int TYPE_EDITTEXT_TEXT_SINGLELINE = 1;
    public static final int TYPE_EDITTEXT_TEXT_MULTILINE = 2;
    public static final int TYPE_EDITTEXT_NUMBER = 3;
    public static final int TYPE_EDITTEXT_EMAIL = 4;
    public static final int TYPE_EDITTEXT_PHONE = 5;
    public static final int TYPE_PICKER_DATE = 6;
    public static final int TYPE_PICKER_TIME = 7;
    public static final int TYPE_SPINNER_DROPDOWN = 8;
    public static final int TYPE_PICKER_MULTI_CHECKBOX = 9;
    public static final int TYPE_EDITTEXT_PASSWORD = 10;
    public static final int TYPE_EDITTEXT_NUMBER_INTEGER = 11;

    public int mType;
    public String mTitle;
    public String mHint;
    public int mTag;
    public boolean visibility = true;
    public String mAttribute;
    public String mValue;
    public List<String> mOptions;
    public List<String> mOptionsSelected;
    public boolean readOnly = false;
    public boolean required = false;
    public boolean refresh;
    /**
     * Field initialisers run before any setter, so this copies the still-null mTitle. It stays
     * null until setRequiredResponseMessage is called, and setTitle does not update it.
     */
    public String requiredResponseMessage = mTitle;
    public String dbField;
    public AppCompatEditText mValueEditText;

    public TextCallBack textCallBack ;

    public static FormElement createInstance() {
        return new FormElement();
    }

    public FormElement() {
    }

    public String getElementType() {
        return "Basic";
    }

    public int getTag() {
        return mTag;
    }

    public FormElement setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    public int getType() {
        return mType;
    }

    public FormElement setType(int type) {
        this.mType = type;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public FormElement setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public boolean getRefresh() {
        return refresh;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public FormElement setRefresh(Boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public String getHint() {
        return mHint == null ? "" : mHint;
    }

    /**
     * Sets the hint that getHint reads back.
     */
    public FormElement setHine(String hint) {
        this.mHint = hint;
        return this;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public FormElement setVisibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public FormElement setAttribute(String attribute) {
        this.mAttribute = attribute;
        return this;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public FormElement setValue(String value) {
        this.mValue = value;
        return this;
    }

    /**
     * When no list is set, each call returns a new empty list, so items added to it are not kept;
     * use setOptions to store a list.
     */
    public List<String> getOptions() {
        return mOptions == null ? new ArrayList<>() : mOptions;
    }

    public FormElement setOptions(List<String> options) {
        this.mOptions = options;
        return this;
    }

    /**
     * Same rule as getOptions: without setOptionsSelected, additions to the returned list are
     * lost.
     */
    public List<String> getOptionsSelected() {
        return mOptionsSelected == null ? new ArrayList<>() : mOptionsSelected;
    }

    public FormElement setOptionsSelected(List<String> selected) {
        this.mOptionsSelected = selected;
        return this;
    }

    public boolean isReadOnly() { return readOnly; }

    public FormElement setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    public boolean isHeader() {
        return false;
    }

    public boolean isRequired() { return required; }

    public FormElement setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public String getRequiredResponseMessage() { return requiredResponseMessage; }

    public FormElement setRequiredResponseMessage(String message) {
        this.requiredResponseMessage = message;
        return this;
    }

    /**
     * Keeps a reference to the edit text widget for this field, so other code can reach the
     * widget.
     */
    public void setValueEditText(AppCompatEditText editText) {
        this.mValueEditText = editText;
    }

    public AppCompatEditText getValueEditText() {
        return this.mValueEditText;
    }

    @Override
    public String toString() {
        // Prints the raw mValue, so an unset value shows as null here even though getValue returns
        // an empty string.
        return "TAG: " + mTag + ", TITLE: " + mTitle + ", VALUE: " + mValue;
    }

    public TextCallBack getCallback() {
        return textCallBack;
    }

    public FormElement setCallback(TextCallBack textCallBack) {
        this.textCallBack = textCallBack;
        return this;
    }

    public String getDbField() {
        return dbField;
    }

    public FormElement setDbField(String dbField) {
        this.dbField = dbField;
        return this;
    }
}
