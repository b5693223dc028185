package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.fragment.order.OrderListFragment;

/**
 * 取消 in the list's check-in dialog (cancel): closes the dialog.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final OrderListFragment fragment;

    public DialogCancelListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OrderListFragment.getOrderDialog(fragment).dismiss();
    }
}
