/*
 * Callback that passes a flag, a RadioGroup, its checked id and a message string.
 */
package com.bravira.form.interfaces;

import android.widget.RadioGroup;

public interface YesNoCallBack {
    void callbackYesNoReturn(Object flag, RadioGroup view, int checkedId, String messages);
}
