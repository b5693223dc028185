/*
 * Reports the result of OrderPresenter.updateOrderStatus by sending the returned Long to
 * onOrderStatusUpdated and a failure message to showError. Its isShow comes from that presenter,
 * which passes true.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class UpdateOrderStatusSubscriber extends RxSubscriber<Long>{

    public final OrderPresenter presenter;

    public UpdateOrderStatusSubscriber(OrderPresenter presenter, Context context, boolean isShow) {
        super(context, isShow);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Long data) {
        presenter.getView().onOrderStatusUpdated(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
