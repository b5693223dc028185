/*
 * Callback that delivers a begin date and an end date for a date-switcher element, with its flag.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementDateSwitcher;

import java.util.Date;

public interface DateSwitcherCallBack {
    void callbackDateSwitcherReturn(Date beginTime, Date endTime, FormElementDateSwitcher element, Object flag);
}
