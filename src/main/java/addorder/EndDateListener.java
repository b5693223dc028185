/*
 * Plain forwarder: any click becomes a call to the activity's onClick with the same view, and that
 * handler acts on the view's id. The binding reference is only kept as a field.
 */
package addorder;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity_ViewBinding;

/**
 * The check-out date row (llEndDate); handled in AddOrderActivity.onClick.
 */
public class EndDateListener implements View.OnClickListener {
    public final AddOrderActivity_ViewBinding binding;
    public final AddOrderActivity target;

    public EndDateListener(AddOrderActivity_ViewBinding binding, AddOrderActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClick(v);
    }
}
