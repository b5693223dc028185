package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity_ViewBinding;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity_ViewBinding;

/**
 * The check-in button of the order detail (tv_order_in) or the check-in date row of the order
 * change screen (start); each goes to its screen's onClick.
 */
public class CheckInClickListener implements View.OnClickListener {
    public final OrderDetailActivity detail;
    public final UpdateOrderActivity update;

    public CheckInClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
        this.detail = target;
        this.update = null;
    }

    public CheckInClickListener(UpdateOrderActivity_ViewBinding binding, UpdateOrderActivity target) {
        this.detail = null;
        this.update = target;
    }

    @Override
    public void onClick(View v) {
        if (detail != null) {
            detail.onClick(v);
        } else {
            update.onClick(v);
        }
    }
}
