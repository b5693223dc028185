/*
 * Callback that passes a spinner object, its flag and the Spinner widget it came from.
 */
package com.bravira.form.interfaces;

import android.widget.Spinner;

import com.bravira.form.model.FormSpinnerObject;

public interface SpinnerCallBack {
    void callbackSpinnerReturn(FormSpinnerObject formSpinnerObject, Object flag, Spinner spinner);
}
