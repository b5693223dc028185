/*
 * Holds the state of one form field: its kind (one of the TYPE_ constants), title, value, hint,
 * options, flags, and links such as a database field name, a text callback and the bound edit
 * text. Callers build it with createInstance and chain the setters, nearly all of which return
 * this; setValueEditText returns nothing. The getters for value, hint, options and selected
 * options turn null into an empty string or a new empty list, so readers need no null checks. The
 * other getters return fields as stored.
 */
package com.bravira.form.model;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravira.form.interfaces.TextCallBack;

import java.util.ArrayList;
import java.util.List;

public class FormElementHouse extends FormElement
{
    /**
     * Values for mType, numbered 1 through 11; setType accepts any int without checking it against
     * this set.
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

    /**
     * These fields are public, so code can write them directly and skip the setters; the getters
     * still apply their null defaults on read.
     */
    public int mType;
    public String mValue;
    public String mTitle;
    public int mTag;
    public boolean required = false;
    public String mHint;
    public boolean visibility = true;
    /**
     * This initializer runs while mTitle is still null, so the message starts as null and stays
     * null until setRequiredResponseMessage is called; setTitle does not update it.
     */
    public String requiredResponseMessage = mTitle;
    public List<String> mOptions;
    public List<String> mOptionsSelected;
    public boolean readOnly = false;

    public boolean refresh;
    public String dbField;
    public TextCallBack textCallBack;
    public String mAttribute;
    /**
     * Stays null until setValueEditText is called, and getValueEditText returns it unchanged.
     */
    public AppCompatEditText mValueEditText;

    public static FormElementHouse createInstance()
    {
        return new FormElementHouse();
    }

    @Override
    public boolean isHeader()
    {
        return false;
    }

    @Override
    public int getType()
    {
        return mType;
    }

    @Override
    public FormElementHouse setType(int type)
    {
        mType = type;
        return this;
    }

    @Override
    public int getTag()
    {
        return mTag;
    }

    @Override
    public FormElementHouse setTag(int tag)
    {
        mTag = tag;
        return this;
    }

    @Override
    public String getTitle()
    {
        return mTitle;
    }

    @Override
    public FormElementHouse setTitle(String title)
    {
        mTitle = title;
        return this;
    }

    @Override
    public String getValue()
    {
        // A null value reads back as "", but toString below prints the raw field, so it shows
        // "null" instead.
        return mValue == null? "" : mValue;
    }

    @Override
    public FormElementHouse setValue(String value)
    {
        mValue = value;
        return this;
    }

    @Override
    public String getHint()
    {
        // Same null-to-empty rule as getValue, so an unset hint reads as "".
        return mHint == null? "" : mHint;
    }

    @Override
    public FormElementHouse setHine(String hint)
    {
        mHint = hint;
        return this;
    }

    @Override
    public boolean isRequired()
    {
        return required;
    }

    @Override
    public boolean getVisibility() {
        return visibility;
    }


    @Override
    public FormElementHouse setRequired(boolean required)
    {
        this.required = required;
        return this;
    }

    @Override
    public FormElementHouse setVisibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }

    @Override
    public String getRequiredResponseMessage()
    {
        return requiredResponseMessage;
    }

    @Override
    public FormElementHouse setRequiredResponseMessage(String message)
    {
        requiredResponseMessage = message;
        return this;
    }

    @Override
    public List<String> getOptions()
    {
        // When no options were set, each call returns a new empty list that is not stored, so
        // adding to it leaves the element unchanged; use setOptions to keep options.
        return mOptions == null? new ArrayList<String>() : mOptions;
    }

    @Override
    public FormElementHouse setOptions(List<String> options)
    {
        mOptions = options;
        return this;
    }

    @Override
    public String toString()
    {
        return "TAG: " + String.valueOf(mTag) + ", TITLE: " + mTitle + ", VALUE: " + mValue;
    }

    @Override
    public boolean isReadOnly()
    {
        return readOnly;
    }

    @Override
    public FormElementHouse setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
        return this;
    }

    @Override
    public List<String> getOptionsSelected() {
        // Same rule as getOptions: a missing selection gives a new unstored empty list on each
        // call.
        return mOptionsSelected == null? new ArrayList<String>() : mOptionsSelected;
    }

    @Override
    public FormElementHouse setOptionsSelected(List<String> options)
    {
        mOptionsSelected = options;
        return this;
    }

    @Override
    public boolean getRefresh() {
        return this.refresh;
    }

    @Override
    public FormElementHouse setRefresh(Boolean refresh) {
        // The Boolean is unboxed into a primitive field, so passing null throws
        // NullPointerException.
        this.refresh = refresh;
        return this;
    }

    @Override
    public AppCompatEditText getValueEditText() {
        return mValueEditText;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    @Override
    public void setValueEditText(AppCompatEditText valueEditText) {
        mValueEditText = valueEditText;
    }

    @Override
    public String getAttribute() {
        return mAttribute;
    }

    @Override
    public FormElementHouse setAttribute(String attribute) {
        mAttribute = attribute;
        return this;
    }

    @Override
    public String getDbField() {
        return dbField;
    }

    @Override
    public FormElementHouse setDbField(String field) {
        dbField = field;
        return this;
    }

    @Override
    public String getElementType() {
        // A fixed string that names this element kind, separate from the numeric mType.
        return "House";
    }

    @Override
    public TextCallBack getCallback() {
        return textCallBack;
    }

    @Override
    public FormElementHouse setCallback(TextCallBack callBack) {
        textCallBack = callBack;
        return this;
    }
}
