/*
 * Form row model for a divider. It carries only a tag, a visibility flag and a required flag, and
 * its setters return this so calls can be chained.
 */
package com.bravira.form.model;

public class FormDivider implements FormObject {

    public boolean visibility = true;
    public boolean required = false;
    public int mTag;

    public static FormDivider createInstance() {
        return new FormDivider();
    }

    public FormDivider() {
    }

    @Override
    public String getElementType() {
        return "Divider";
    }

    @Override
    public int getTag() {
        return mTag;
    }

    public FormDivider setTag(int tag) {
        this.mTag = tag;
        return this;
    }

    public boolean getVisibility() {
        return visibility;
    }

    public FormDivider setVisibility(boolean visibility) {
        this.visibility = visibility;
        return this;
    }

    /**
     * Reports itself as a header, unlike FormElement and FormElementAddress, which both return
     * false.
     */
    @Override
    public boolean isHeader() { return true; }

    @Override
    public boolean isRequired() { return required; }
}
