package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

/**
 * Forwards a click on a row's left button to the owning OrderAdapter's listener. That listener
 * must be set before any click, since it is called without a check.
 */
public class OrderButtonClickListener implements View.OnClickListener {
    public final OrderAdapter owner;
    public final OrderInfo order;

    public OrderButtonClickListener(OrderAdapter owner, OrderInfo orderInfo) {
        this.owner = owner;
        this.order = orderInfo;
    }

    @Override
    public void onClick(View v) {
        OrderAdapter.getListener(owner).onOrderClick(order);
    }
}
