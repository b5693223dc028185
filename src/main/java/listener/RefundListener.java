/*
 * Handles the answer to the checkout confirmation dialog by starting a status-3 request on the
 * order detail screen when the user confirms.
 */
package listener;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

/**
 * "确认要办理退房吗?": 确定 (index 0) checks the guests out (status 3); 取消 (-1) does nothing.
 */
public class RefundListener implements OnItemClickListener {
    public final OrderDetailActivity activity;

    public RefundListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only position 0 acts, so cancel (-1) and any other index leave the order unchanged.
        if (position == 0) {
            // The pending action is set before the request, so that the request's result can be
            // matched to the checkout.
            OrderDetailActivity.setPendingAction(activity, 3);
            OrderDetailActivity.requestOrderStatus(activity, 3);
        }
    }
}
