/*
 * Callback that passes a searchable-spinner element, its flag and the selected spinner object.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementSearchableSpinner;
import com.bravira.form.model.FormSpinnerObject;

public interface SearchableSpinnerCallBack {
    void callbackSearchableSpinnerReturn(FormElementSearchableSpinner element, Object flag, FormSpinnerObject selectedSpinnerObject);
}
