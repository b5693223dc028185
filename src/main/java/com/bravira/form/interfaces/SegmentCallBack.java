/*
 * Callback that passes a RadioGroup segment view and its flag.
 */
package com.bravira.form.interfaces;

import android.widget.RadioGroup;

public interface SegmentCallBack {
    void callbackSegmentReturn(RadioGroup view, Object flag);
}
