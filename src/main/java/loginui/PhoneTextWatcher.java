/*
 * Recolors the get-code button as the phone number is edited, using blue when the trimmed text is
 * exactly 11 characters and gray otherwise. The color is left alone while a countdown runs.
 */
package loginui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;

/**
 * 手机号输入监听：输满 11 位时「获取验证码」变为可点的颜色（倒计时中不变）
 */
public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A non-null timer means a countdown is in progress, so CodeCountDownTimer owns the
        // button's look until its onFinish clears the reference.
        if (activity.countDownTimer != null || activity.tv_get_code == null) {
            return;
        }
        // Spaces at either end are trimmed before counting, so an 11-digit number with a leading
        // space still turns blue. Ten or twelve characters stay gray.
        activity.tv_get_code.setTextColor(s.toString().trim().length() == 11
                ? Color.parseColor("#3F7CF6") : Color.parseColor("#666666"));
    }
}
