/*
 * Routes debounced clicks on the take-photo control of the face-identify screen to the activity's
 * onViewClick, which shares this entry point with the close-hint and confirm listeners.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyActivity_ViewBinding;

public class FaceIdentifyTakePhotoClickListener extends DebouncingOnClickListener {
    public final RealNameFaceIdentifyActivity activity;
    public final RealNameFaceIdentifyActivity_ViewBinding binding;

    public FaceIdentifyTakePhotoClickListener(RealNameFaceIdentifyActivity_ViewBinding binding, RealNameFaceIdentifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClick receives the view itself; the debouncing base class calls doClick only for
        // taps it accepts.
        this.activity.onViewClick(view);
    }
}
