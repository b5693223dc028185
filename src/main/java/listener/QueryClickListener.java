/*
 * Sends debounced taps on the face-identify result screen's button to
 * LoginFaceIdentifyResultActivity.onViewClick. The handler picks its action by the view's id,
 * after the ButterKnife base class has dropped rapid repeat taps.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyResultActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginFaceIdentifyResultActivity_ViewBinding;

/**
 * LoginFaceIdentifyResultActivity「重新认证/查询」点击，交给 onViewClick
 */
public class QueryClickListener extends DebouncingOnClickListener {
    public final LoginFaceIdentifyResultActivity_ViewBinding binding;
    public final LoginFaceIdentifyResultActivity activity;

    public QueryClickListener(LoginFaceIdentifyResultActivity_ViewBinding binding, LoginFaceIdentifyResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Forwards the view as-is so that onViewClick can branch on its id.
        activity.onViewClick(view);
    }
}
