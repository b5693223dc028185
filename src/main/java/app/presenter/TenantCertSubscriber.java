/*
 * Completes TenantCertificationPresenter.certifyTenant by ignoring the returned string and calling
 * the view's onSubmitSuccess, while failures go to showError. Unlike PapersContrastSubscriber, it
 * does not parse the body.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

public class TenantCertSubscriber extends RxSubscriber<String> {

    public final TenantCertificationPresenter presenter;

    public TenantCertSubscriber(TenantCertificationPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        presenter.getView().onSubmitSuccess();
    }

    @Override
    public void onFailure(String msg, int errType) {
        // The view's showError is its certification-specific handler.
        presenter.getView().showError(msg);
    }
}
