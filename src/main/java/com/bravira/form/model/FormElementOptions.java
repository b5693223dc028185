/*
 * Holds the settings of one options-type form element as public fields, filled by chained setters
 * that each return this and read back through getters, some of which implement FormObject.
 * getElementType always reports "Options" and isHeader always reports false, so callers working
 * through FormObject can tell this element apart from others.
 */
package com.bravira.form.model;

import com.bravira.form.interfaces.OptionsCallBack;

import java.util.ArrayList;

public class FormElementOptions implements FormObject {

    public String mTitle;
    public String mValue;
    public String mAttribute;
    public int mType;
    public int mTag;
    /**
     * Elements start visible; setVisibility(false) is needed to hide one.
     */
    public boolean visibility = true;
    public boolean refresh;
    /**
     * Starts as an empty list, so getOptionsItems returns a non-null list unless setOptionsItems
     * was given null.
     */
    public ArrayList<String> optionsItems = new ArrayList<>();
    public OptionsCallBack callBack;
    public boolean required = false;
    public String dbField;
    public String requiredResponseMessage=mTitle;

    public static FormElementOptions createInstance() {
        return new FormElementOptions();
    }

    public String getAttribute() {
        return mAttribute;
    }

    public OptionsCallBack getCallBack() {
        return callBack;
    }

    public String getDbField() {
        return dbField;
    }

    public ArrayList<String> getOptionsItems() {
        return optionsItems;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public String getRequiredResponseMessage() {
        return requiredResponseMessage;
    }

    @Override
    public int getTag() {
        return this.mTag;
    }

    @Override
    public String getElementType() {
        return "Options";
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public int getType() {
        return this.mType;
    }

    /**
     * A missing value comes back as an empty string, so callers can compare or display it without
     * a null check.
     */
    public String getValue() {
        return this.mValue == null ? "" : this.mValue;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public FormElementOptions setAttribute(String mAttribute) {
        this.mAttribute = mAttribute;
        return this;
    }

    public FormElementOptions setCallBack(OptionsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public FormElementOptions setDbField(String fieldName) {
        this.dbField = fieldName;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this
     * element's options.
     */
    public FormElementOptions setOptionsItems(ArrayList<String> optionsItems) {
        this.optionsItems = optionsItems;
        return this;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public FormElementOptions setRefresh(Boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    /**
     * Required defaults to false; isRequired reports whatever was last set here.
     */
    public FormElementOptions setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public FormElementOptions setRequiredResponseMessage(String message) {
        this.requiredResponseMessage=message;
        return this;
    }

    public FormElementOptions setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    public FormElementOptions setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public FormElementOptions setType(int type) {
        this.mType = type;
        return this;
    }

    /**
     * A null value is stored as given, and getValue turns it into an empty string.
     */
    public FormElementOptions setValue(String value) {
        this.mValue = value;
        return this;
    }

    public FormElementOptions setVisibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }
}
