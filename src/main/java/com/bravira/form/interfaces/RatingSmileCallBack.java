/*
 * Callback that reports a smile rating as a whole number.
 */
package com.bravira.form.interfaces;

public interface RatingSmileCallBack {
    void callbackRatingSmileReturn(int rating);
}
