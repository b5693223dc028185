/*
 * On any click, dismisses the order detail's check-in dialog, fetched through
 * OrderDetailActivity.getAlertDialog, without changing the order.
 */
package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

/**
 * 取消 in the check-in dialog (dci_cancel): closes the dialog.
 */
public class CheckInCancelListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public CheckInCancelListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderDetailActivity.getAlertDialog(activity).dismiss();
    }
}
