package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

/**
 * 确定 in the check-in dialog (dci_ok): closes the dialog and checks the guests in (status 2).
 */
public class CheckInConfirmListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public CheckInConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.getAlertDialog(activity).dismiss();
        OrderDetailActivity.setPendingAction(activity, 2);
        OrderDetailActivity.requestOrderStatus(activity, 2);
    }
}
