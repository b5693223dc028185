/*
 * Sends debounced taps on the real-name-next screen's start button to
 * LoginRealNameNextActivity.onViewClick. There the handler picks its action by the view's id, and
 * the ButterKnife base class drops rapid repeat taps first.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameNextActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameNextActivity_ViewBinding;

/**
 * LoginRealNameNextActivity「开始认证」点击，交给 onViewClick
 */
public class LoginNextClickListener extends DebouncingOnClickListener {
    public final LoginRealNameNextActivity_ViewBinding binding;
    public final LoginRealNameNextActivity activity;

    public LoginNextClickListener(LoginRealNameNextActivity_ViewBinding binding, LoginRealNameNextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is forwarded unchanged so that onViewClick can branch on its id.
        activity.onViewClick(view);
    }
}
