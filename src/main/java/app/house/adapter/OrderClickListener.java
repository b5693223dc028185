package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

/**
 * Forwards a row click to the owning OrderAdapter's listener. That listener must be set before any
 * click, since it is called without a check.
 */
public class OrderClickListener implements View.OnClickListener {
    public final OrderAdapter owner;
    public final OrderInfo order;

    public OrderClickListener(OrderAdapter owner, OrderInfo orderInfo) {
        this.owner = owner;
        this.order = orderInfo;
    }

    @Override
    public void onClick(View v) {
        OrderAdapter.getListener(owner).onOrderClick(order);
    }
}
