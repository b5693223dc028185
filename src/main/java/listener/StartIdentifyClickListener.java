/*
 * Sends debounced taps on the face-identify screen's start button to
 * LoginFaceIdentifyActivity.onViewClick. The activity tells this button apart from the others by
 * the view it receives, and the ButterKnife base class drops rapid repeat taps.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyActivity_ViewBinding;

/**
 * LoginFaceIdentifyActivity「开始识别」点击，交给 onViewClick
 */
public class StartIdentifyClickListener extends DebouncingOnClickListener {
    public final LoginFaceIdentifyActivity_ViewBinding binding;
    public final LoginFaceIdentifyActivity activity;

    public StartIdentifyClickListener(LoginFaceIdentifyActivity_ViewBinding binding, LoginFaceIdentifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged because onViewClick picks the action from its id.
        activity.onViewClick(view);
    }
}
