/*
 * Sends debounced taps on the real-name screen's next button to LoginRealNameActivity.onViewClick,
 * which tells this button apart from its other views by id.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameActivity_ViewBinding;

/**
 * LoginRealNameActivity「下一步」点击，交给 onViewClick
 */
public class NextClickListener extends DebouncingOnClickListener {
    public final LoginRealNameActivity_ViewBinding binding;
    public final LoginRealNameActivity activity;

    public NextClickListener(LoginRealNameActivity_ViewBinding binding, LoginRealNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, because onViewClick chooses the step from its id.
        activity.onViewClick(view);
    }
}
