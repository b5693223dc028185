/*
 * Hands debounced clicks from RealNameNextActivity's bound views to its onViewClick, passing the
 * view so the activity can choose the action.
 */
package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameNextActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameNextActivity_ViewBinding;

public class NextClickListener extends DebouncingOnClickListener {
    public final RealNameNextActivity activity;
    public final RealNameNextActivity_ViewBinding binding;

    public NextClickListener(RealNameNextActivity_ViewBinding binding, RealNameNextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps in quick succession are filtered by the base class before this runs.
        this.activity.onViewClick(view);
    }
}
