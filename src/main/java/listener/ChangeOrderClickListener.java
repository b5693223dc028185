/*
 * Plain, non-debounced click listener that forwards the change-order button's click to
 * OrderDetailActivity.onClick, keeping the binding alongside the target activity.
 */
package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity_ViewBinding;

/**
 * The change-order button (tv_change_order); handled in OrderDetailActivity.onClick.
 */
public class ChangeOrderClickListener implements View.OnClickListener {
    public final OrderDetailActivity_ViewBinding binding;
    public final OrderDetailActivity target;

    public ChangeOrderClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The view is passed on so the activity's shared onClick can branch on its id.
        target.onClick(v);
    }
}
