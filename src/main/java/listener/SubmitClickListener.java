/*
 * Forwards taps on the order-change screen's submit button to UpdateOrderActivity.onClick. Because
 * this is a plain OnClickListener, repeat taps are not debounced.
 */
package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity_ViewBinding;

/**
 * The submit button (submit); handled in UpdateOrderActivity.onClick.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final UpdateOrderActivity_ViewBinding binding;
    public final UpdateOrderActivity target;

    public SubmitClickListener(UpdateOrderActivity_ViewBinding binding, UpdateOrderActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The view goes through unchanged so that the activity's onClick can branch on its id.
        target.onClick(v);
    }
}
