/*
 * Forwards each debounced click on the face-identify screen's close-hint view to the activity's
 * onViewClick, which chooses what to do from the view passed in.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity_ViewBinding;

public class FaceIdentifyCloseHintClickListener extends DebouncingOnClickListener {
    public final RealNameFaceIdentifyActivity activity;
    public final RealNameFaceIdentifyActivity_ViewBinding binding;

    public FaceIdentifyCloseHintClickListener(RealNameFaceIdentifyActivity_ViewBinding binding, RealNameFaceIdentifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so fast repeat
        // taps never reach the activity.
        this.activity.onViewClick(view);
    }
}
