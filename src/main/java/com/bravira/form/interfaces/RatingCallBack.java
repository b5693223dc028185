/*
 * Callback that reports a rating as a float, so fractional values can be passed.
 */
package com.bravira.form.interfaces;

public interface RatingCallBack {
    void callbackRatingReturn(float rating);
}
