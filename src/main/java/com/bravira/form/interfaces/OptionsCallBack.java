/*
 * Callback that passes an options element and a number given as a string.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementOptions;

public interface OptionsCallBack {
    void callbackOptionReturn(FormElementOptions element, String number);
}
