/*
 * Callback that reports a switch element's new checked state with its flag.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementSwitch;

public interface SwitchCallBack {
    void callbackSwitchReturn(FormElementSwitch element, Object flag, boolean isChecked);
}
