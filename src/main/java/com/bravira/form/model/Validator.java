/*
 * Holds the result of checking one form element: the element, whether it passed, and a message.
 * validateForm creates one for each required element and uses an empty message when the element
 * passes.
 */
package com.bravira.form.model;

/**
 * 一个表单元素的检查结果：是否通过，以及未通过时的提示
 */
public class Validator {

    /**
     * True means the value was present and not blank.
     */
    public boolean validatorStatus;
    public String validatorMessage;
    public FormObject formObject;

    public Validator(FormObject formObject, boolean validatorStatus, String validatorMessage) {
        this.formObject = formObject;
        this.validatorStatus = validatorStatus;
        this.validatorMessage = validatorMessage;
    }

    public boolean isValidatorStatus() {
        return validatorStatus;
    }

    public String getValidatorMessage() {
        return validatorMessage;
    }

    public FormObject getFormObject() {
        return formObject;
    }
}
