package app.auth.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameActivity;
import com.bravira.shortrent.operator.ui.activity.auth.telant.RealNameActivity_ViewBinding;

/**
 * A click is dropped while the debouncing base class is still disabled from an earlier click;
 * otherwise it goes to onViewClick.
 */
public class RealNameClickListener extends DebouncingOnClickListener {
    public final RealNameActivity activity;
    public final RealNameActivity_ViewBinding binding;

    public RealNameClickListener(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClick(view);
    }
}
