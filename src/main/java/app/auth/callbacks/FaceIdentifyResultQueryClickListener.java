/*
 * Sends debounced clicks on the query control of the face-identify result screen to the activity's
 * onViewClick, the same entry point the commit listener uses.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyResultActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameFaceIdentifyResultActivity_ViewBinding;

public class FaceIdentifyResultQueryClickListener extends DebouncingOnClickListener {
    public final RealNameFaceIdentifyResultActivity activity;
    public final RealNameFaceIdentifyResultActivity_ViewBinding binding;

    public FaceIdentifyResultQueryClickListener(RealNameFaceIdentifyResultActivity_ViewBinding binding, RealNameFaceIdentifyResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the clicked view lets the shared onViewClick branch to the query action; rapid
        // repeats are dropped by the base class first.
        this.activity.onViewClick(view);
    }
}
