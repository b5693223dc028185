/*
 * Runs the countdown after a verification code is requested. Each tick disables the button and
 * shows the seconds left. When the countdown finishes, it clears the activity's timer reference
 * and restores the button, which PhoneTextWatcher checks before recoloring.
 */
package loginui;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;

/**
 * 验证码倒计时：倒计时中按钮不可点，结束后恢复「获取验证码」
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public CodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Views can be unbound while the timer is still running, so ticks that find no view are
        // skipped.
        if (activity.tv_get_code == null) {
            return;
        }
        activity.tv_get_code.setEnabled(false);
        // Integer division truncates: at 59999 ms left the button reads "59s后重新获取".
        activity.tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // This is cleared before the view check so that PhoneTextWatcher starts recoloring again
        // even if the view is gone.
        activity.countDownTimer = null;
        if (activity.tv_get_code == null) {
            return;
        }
        activity.tv_get_code.setEnabled(true);
        activity.tv_get_code.setText("获取验证码");
        activity.tv_get_code.setTextColor(Color.parseColor("#3F7CF6"));
    }
}
