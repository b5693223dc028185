/*
 * Single callback with no arguments that fires the add-house action.
 */
package com.bravira.form.interfaces;

public interface HouseInfoCallBack {
    void onAddHouse();
}
