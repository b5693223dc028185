/*
 * Forwards debounced taps on the login screen's service agreement link to LoginActivity.onClick,
 * which tells its views apart by the clicked view.
 */
package loginui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity_ViewBinding;

/**
 * 登录页「服务协议」点击，交给 LoginActivity.onClick
 */
public class ServiceClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity target;

    public ServiceClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so that onClick can branch on its id.
        target.onClick(view);
    }
}
