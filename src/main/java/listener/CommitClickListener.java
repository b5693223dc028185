/*
 * Debounced click handler for the face identification result screen that hands the clicked view to
 * LoginFaceIdentifyResultActivity.onViewClick; DebouncingOnClickListener drops rapid repeat clicks
 * before doClick runs.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyResultActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyResultActivity_ViewBinding;

/**
 * LoginFaceIdentifyResultActivity「提交」点击，交给 onViewClick
 */
public class CommitClickListener extends DebouncingOnClickListener {
    public final LoginFaceIdentifyResultActivity_ViewBinding binding;
    public final LoginFaceIdentifyResultActivity activity;

    public CommitClickListener(LoginFaceIdentifyResultActivity_ViewBinding binding, LoginFaceIdentifyResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Goes to onViewClick, not onClick, passing the view so the activity can branch on its id.
        activity.onViewClick(view);
    }
}
