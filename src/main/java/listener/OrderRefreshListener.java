package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravira.shortrent.operator.ui.fragment.order.OrderListFragment;

/**
 * Pull to refresh on an order list tab: reloads it with the refresh spinner.
 */
public class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderListFragment fragment;

    public OrderRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        OrderListFragment.refreshOrders(fragment, true);
    }
}
