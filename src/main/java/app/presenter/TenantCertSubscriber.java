package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

/**
 * Success means certified; the response text is never read.
 */
public class TenantCertSubscriber extends RxSubscriber<String> {

    public final TenantCertificationPresenter presenter;

    public TenantCertSubscriber(TenantCertificationPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.getView().onTenantCertified();
    }

    @Override
    public void onFailure(String msg, int errType) {
        // Both the certification-specific handler and the generic showError get the message, in
        // that order.
        presenter.getView().showCertError(msg);
        presenter.getView().showError(msg);
    }
}
