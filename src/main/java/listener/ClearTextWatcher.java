/*
 * Keeps a ClearEditText's clear icon in step with its text: after each change, a focused field
 * shows the icon when non-empty and hides it when empty.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravira.shortrent.operator.widget.ClearEditText;

/**
 * ClearEditText 的文本监听：有焦点时，根据输入内容是否为空显示或隐藏清除图标
 */
public class ClearTextWatcher implements TextWatcher {

    public final ClearEditText editText;

    public ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon is left as it is, so text set on an unfocused field neither shows
        // nor hides it.
        if (ClearEditText.isFocusFlag(editText)) {
            editText.setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
