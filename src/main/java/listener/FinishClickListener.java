/*
 * Sends debounced taps on the face-identify screen's exit button to
 * LoginFaceIdentifyActivity.onViewClick. The activity's handler tells this button apart from the
 * others by the view it receives, and the ButterKnife base class has already dropped rapid repeat
 * taps.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity_ViewBinding;

/**
 * LoginFaceIdentifyActivity「不再提示/退出」点击，交给 onViewClick
 */
public class FinishClickListener extends DebouncingOnClickListener {
    public final LoginFaceIdentifyActivity_ViewBinding binding;
    public final LoginFaceIdentifyActivity activity;

    public FinishClickListener(LoginFaceIdentifyActivity_ViewBinding binding, LoginFaceIdentifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged because onViewClick chooses its action by the view's id.
        activity.onViewClick(view);
    }
}
