/*
 * Shows the single OrderInfo fetched by OrderPresenter.getOrder through the view's showOrder. A
 * failure message goes to the view's showError. The view is looked up from the presenter when the
 * response arrives.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

public class OrderSubscriber extends RxSubscriber<OrderInfo> {

    public final OrderPresenter presenter;

    public OrderSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(OrderInfo data) {
        presenter.getView().showOrder(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
