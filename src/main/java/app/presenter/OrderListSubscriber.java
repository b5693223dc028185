/*
 * Delivers the order list from OrderPresenter.getOrders to the view's showOrders. Failures go to
 * showOrdersError instead of showError.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

public class OrderListSubscriber extends RxSubscriber<List<OrderInfo>> {

    public final OrderPresenter presenter;

    /**
     * isShow is the showLoading flag passed in by getOrders, and it is forwarded to the base
     * subscriber.
     */
    public OrderListSubscriber(OrderPresenter presenter, Context context, boolean isShow) {
        super(context, isShow);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<OrderInfo> data) {
        presenter.getView().showOrders(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showOrdersError(msg);
    }
}
