package listener;

import com.bigkoo.alertview.OnItemClickListener;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;
import com.bravira.shortrent.operator.ui.fragment.order.OrderListFragment;
import com.hwangjr.rxbus.RxBus;

/**
 * Two dialogs: "修改成功" on the order change screen (any button tells the other screens and
 * closes it), and the list row's "确认要办理退房吗?" (确定, index 0, checks the order out: status 3).
 */
public class AlertItemListener implements OnItemClickListener {
    public final UpdateOrderActivity activity;
    public final OrderListFragment fragment;
    public final OrderInfo orderInfo;

    public AlertItemListener(UpdateOrderActivity activity) {
        this.activity = activity;
        this.fragment = null;
        this.orderInfo = null;
    }

    public AlertItemListener(OrderListFragment fragment, OrderInfo orderInfo) {
        this.activity = null;
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (activity != null) {
            RxBus.get().post(new OrderChangeEvent());
            activity.finish();
        } else if (position == 0) {
            OrderListFragment.changeOrderStatus(fragment, 3, orderInfo);
        }
    }
}
