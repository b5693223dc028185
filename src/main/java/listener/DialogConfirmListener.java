package listener;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.fragment.order.OrderListFragment;

/**
 * 确定 in the list's check-in dialog (confirm): closes the dialog and checks the order in
 * (status 2).
 */
public class DialogConfirmListener implements View.OnClickListener {
    public final OrderListFragment fragment;
    public final OrderInfo orderInfo;

    public DialogConfirmListener(OrderListFragment fragment, OrderInfo orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        OrderListFragment.getOrderDialog(fragment).dismiss();
        OrderListFragment.changeOrderStatus(fragment, 2, orderInfo);
    }
}
