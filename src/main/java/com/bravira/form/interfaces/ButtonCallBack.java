/*
 * Callback notified with a button element and a flag object from the caller.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementButton;

public interface ButtonCallBack {
    void callbackButtonReturn(FormElementButton element, Object flag);
}
