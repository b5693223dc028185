/*
 * Turns the outcome of a tenant-deletion request on an order into one of two calls on the view
 * held by the presenter passed in at construction.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

import bean.ApiDataBean;

/**
 * Reports a deleted tenant to onTenantDeleted; errors go to showError.
 */
public class DeleteOrderTenantSubscriber extends RxSubscriber<ApiDataBean> {

    public final OrderPresenter presenter;

    public DeleteOrderTenantSubscriber(OrderPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiDataBean data) {
        // The returned ApiDataBean carries nothing read here, so success is signalled by the call
        // alone.
        presenter.getView().onTenantDeleted();
    }

    @Override
    public void onFailure(String msg, int errType) {
        presenter.getView().showError(msg);
    }
}
