/*
 * Sends debounced clicks on the commit control of the face-identify result screen to that
 * activity's onViewClick, passing the view so the activity can tell it apart from its query
 * control.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyResultActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyResultActivity_ViewBinding;

public class FaceIdentifyResultCommitClickListener extends DebouncingOnClickListener {
    public final RealNameFaceIdentifyResultActivity activity;
    public final RealNameFaceIdentifyResultActivity_ViewBinding binding;

    public FaceIdentifyResultCommitClickListener(RealNameFaceIdentifyResultActivity_ViewBinding binding, RealNameFaceIdentifyResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the activity reference is needed at click time; the base class has already filtered
        // out rapid repeat clicks.
        this.activity.onViewClick(view);
    }
}
