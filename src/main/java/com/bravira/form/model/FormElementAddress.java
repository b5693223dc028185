/*
 * Holds the state of an address form field: title, tag, value, visibility, required flag, database
 * field name and an AddressCallBack, which receives province, city and area strings. It keeps
 * three picker option lists at nested depths. The first level is a list of JsonBean, the second a
 * list of string lists, and the third a list of lists of string lists. Setters return this, so
 * calls can be chained after createInstance().
 */
package com.bravira.form.model;

import com.bravira.form.address.JsonBean;
import com.bravira.form.interfaces.AddressCallBack;

import java.util.ArrayList;
import java.util.List;

public class FormElementAddress implements FormObject {
    public int mType;
    public String mTitle;
    public int mTag;
    public boolean visibility = true;
    public String mAttribute;
    public String mValue;

    public String dbField;
    public boolean refresh;
    public AddressCallBack callBack;
    /**
     * The three option lists start empty, so their getters return non-null lists until a setter
     * replaces them. Unlike in FormElement, these getters return the stored list itself, so
     * additions persist.
     */
    public List<JsonBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public boolean required = false;
    /**
     * Initialised from mTitle before any setter runs, so it is null until
     * setRequiredResponseMessage is called, whatever title is set later.
     */
    public String requiredResponseMessage = mTitle;

    public static FormElementAddress createInstance() {
        return new FormElementAddress();
    }

    public FormElementAddress() {
    }

    public String getElementType() {
        return "Address";
    }

    public int getTag() {
        return mTag;
    }

    public FormElementAddress setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    public int getType() {
        return mType;
    }

    public FormElementAddress setType(int type) {
        this.mType = type;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public FormElementAddress setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public boolean getRefresh() {
        return refresh;
    }

    /**
     * The boxed Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public FormElementAddress setRefresh(Boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public FormElementAddress setVisibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public FormElementAddress setAttribute(String attribute) {
        this.mAttribute = attribute;
        return this;
    }

    /**
     * An unset value reads as an empty string.
     */
    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public FormElementAddress setValue(String value) {
        this.mValue = value;
        return this;
    }

    public boolean isHeader() {
        return false;
    }

    public boolean isRequired() {
        return required;
    }

    public FormElementAddress setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public String getRequiredResponseMessage() {
        return requiredResponseMessage;
    }

    public FormElementAddress setRequiredResponseMessage(String message) {
        this.requiredResponseMessage = message;
        return this;
    }


    /**
     * Null until setCallBack is called; nothing in this class invokes it.
     */
    public AddressCallBack getCallBack(){ return callBack; }

    public FormElementAddress setCallBack(AddressCallBack callBack){
        this.callBack = callBack;
        return this;
    }

    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public FormElementAddress setOptions1Items(List<JsonBean> options1Items) {
        this.options1Items = options1Items;
        return this;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    /**
     * Replaces the second-level list that getOptions2Items returns.
     */
    public FormElementAddress setOptionsSelected2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
        return this;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    /**
     * Replaces the third-level list that getOptions3Items reads back.
     */
    public FormElementAddress setOptionsSelected3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
        return this;
    }

    public String getDbField() {
        return dbField;
    }

    public FormElementAddress setDbField(String dbField) {
        this.dbField = dbField;
        return this;
    }
}
