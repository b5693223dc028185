/*
 * Callback shaped like SpinnerCallBack, but it hands back a StarkSpinner widget with the chosen
 * object and flag.
 */
package com.bravira.form.interfaces;

import com.bravira.form.StarkSpinner.StarkSpinner;
import com.bravira.form.model.FormSpinnerObject;

public interface SpinnerStarkCallBack {
    void callbackSpinnerStarkReturn(FormSpinnerObject formSpinnerObject, Object flag, StarkSpinner spinner);
}
