/*
 * Callback that delivers one chosen date for a date-time element, plus its flag.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementDateTime;

import java.util.Date;

public interface DateTimeCallBack {
    void callbackDateTimeReturn(Date date, FormElementDateTime element, Object flag);
}
