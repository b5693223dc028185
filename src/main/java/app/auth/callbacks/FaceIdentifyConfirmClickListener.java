/*
 * Bridges the confirm control on the face-identify screen to the activity: a debounced click is
 * handed to onViewClick with the clicked view, and the activity branches on that view.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity_ViewBinding;

public class FaceIdentifyConfirmClickListener extends DebouncingOnClickListener {
    public final RealNameFaceIdentifyActivity activity;
    public final RealNameFaceIdentifyActivity_ViewBinding binding;

    public FaceIdentifyConfirmClickListener(RealNameFaceIdentifyActivity_ViewBinding binding, RealNameFaceIdentifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is what tells onViewClick which control fired, since the close-hint
        // and take-photo listeners call the same method.
        this.activity.onViewClick(view);
    }
}
