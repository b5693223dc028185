/*
 * Handles the response to OrderPresenter.addOrder. The returned Long goes to the view's
 * onOrderAdded, and a failure message goes to the same view's showError. The view is fetched from
 * the presenter at callback time.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class AddOrderSubscriber extends RxSubscriber<Long> {

    public final OrderPresenter presenter;

    public AddOrderSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Long data) {
        presenter.getView().onOrderAdded(data);
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
