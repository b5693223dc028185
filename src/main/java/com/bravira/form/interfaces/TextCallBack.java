/*
 * Two text callbacks: one is tied to an input-layout element and the other to a bare
 * AppCompatEditText. Each passes the text and a flag.
 */
package com.bravira.form.interfaces;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravira.form.model.FormElementInputLayout;

public interface TextCallBack {
    void callbackTextReturn(String text, FormElementInputLayout element, Object flag);

    void callbackTextFEReturn(String text, AppCompatEditText editText, Object flag);
}
