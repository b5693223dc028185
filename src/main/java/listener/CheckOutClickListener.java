/*
 * Plain, non-debounced click listener that forwards the check-out date row's click to
 * UpdateOrderActivity.onClick, keeping the binding alongside the target activity.
 */
package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity_ViewBinding;

/**
 * The check-out date row (end); handled in UpdateOrderActivity.onClick.
 */
public class CheckOutClickListener implements View.OnClickListener {
    public final UpdateOrderActivity_ViewBinding binding;
    public final UpdateOrderActivity target;

    public CheckOutClickListener(UpdateOrderActivity_ViewBinding binding, UpdateOrderActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The view is passed on so the activity's shared onClick can branch on its id.
        target.onClick(v);
    }
}
