/*
 * Confirmation of order cancellation in the order detail: only position 0 acts, recording status 4
 * as the pending action and then requesting that status change.
 */
package listener;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

/**
 * "确认要取消入住吗?": 确定 (index 0) cancels the order (status 4); 取消 (-1) does nothing.
 */
public class CancelOrderListener implements OnItemClickListener {
    public final OrderDetailActivity activity;

    public CancelOrderListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            // setPendingAction runs before requestOrderStatus, both with 4, the same pair of calls
            // the check-in confirmation makes with 2.
            OrderDetailActivity.setPendingAction(activity, 4);
            OrderDetailActivity.requestOrderStatus(activity, 4);
        }
    }
}
