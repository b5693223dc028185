/*
 * Two callbacks: one passes text, the other passes a house element.
 */
package com.bravira.form.interfaces;

import com.bravira.form.model.FormElementHouse;

public interface DelCallBack {
    void callbackText(String text);
    void callbackDel(FormElementHouse formElementHouse);
}
