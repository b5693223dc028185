/*
 * Forwards debounced taps on the login screen's get-code button to LoginActivity.onClick, which
 * tells its buttons apart by the clicked view.
 */
package loginui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity_ViewBinding;

/**
 * 登录页「获取验证码」点击，交给 LoginActivity.onClick
 */
public class GetCodeClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity target;

    public GetCodeClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so that onClick can branch on its id.
        target.onClick(view);
    }
}
