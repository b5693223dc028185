/*
 * Takes the same arguments as YesNoCallBack: flag, RadioGroup, checked id and a message string.
 */
package com.bravira.form.interfaces;

import android.widget.RadioGroup;

public interface YesNoNACallBack {
    void callbackYesNoNAReturn(Object flag, RadioGroup view, int checkedId, String messages);
}
