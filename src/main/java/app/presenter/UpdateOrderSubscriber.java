/*
 * Completes OrderPresenter.updateOrder by dropping the Long the service returns and calling only
 * onOrderUpdated. A failure message goes to the view's showError.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class UpdateOrderSubscriber extends RxSubscriber<Long> {

    public final OrderPresenter presenter;

    public UpdateOrderSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Long data) {
        presenter.getView().onOrderUpdated();
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
