/*
 * Callback that reports a checkbox's new checked state along with its flag.
 */
package com.bravira.form.interfaces;

import android.widget.CheckBox;

public interface CheckBoxCallBack {
    void callbackCheckBoxReturn(Object flag, CheckBox checkBox, boolean isChecked);
}
