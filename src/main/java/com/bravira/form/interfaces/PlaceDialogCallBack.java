/*
 * Callback that passes a spinner object, its flag and the Spinner widget it relates to.
 */
package com.bravira.form.interfaces;

import android.widget.Spinner;

import com.bravira.form.model.FormSpinnerObject;

public interface PlaceDialogCallBack {
    void callbackPlaceDialogReturn(FormSpinnerObject formSpinnerObject, Object flag, Spinner spinner);
}
