/*
 * Relays the outcome of OrderPresenter.updateTenants, passing the returned Long to the view's
 * onTenantsUpdated and any failure message to showError. Unlike UpdateOrderSubscriber, it keeps
 * the Long.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class UpdateTenantsSubscriber extends RxSubscriber<Long> {

    public final OrderPresenter presenter;

    public UpdateTenantsSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Long data) {
        presenter.getView().onTenantsUpdated(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
