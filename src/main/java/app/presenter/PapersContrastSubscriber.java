/*
 * Turns the string returned by CertificationPresenter's upload into a navigation choice. The view
 * goes to its success result only when the string parses to a PapersContrastResult whose isResult
 * is true.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.auth.PapersContrastResult;

public class PapersContrastSubscriber  extends RxSubscriber<String> {

    public final CertificationPresenter presenter;

    public PapersContrastSubscriber(CertificationPresenter presenter, Context context,boolean isShow) {
        super(context,isShow);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(String data) {

        // A null or empty response counts as a failed check and is not parsed.
        if (TextUtils.isEmpty(data)){
            presenter.getView().navigateToFailResult();
        } else {
            Gson gson = new Gson();
            // A new Gson parses the body as JSON on each call, and a non-empty body that is not
            // valid JSON makes fromJson throw here.
            PapersContrastResult result = gson.fromJson(data,PapersContrastResult.class);
            if (result.isResult()){
                presenter.getView().navigateToSuccessResult();
            } else {
                presenter.getView().navigateToFailResult();
            }
        }
    }

    @Override
    public void onFailure(String msg, int errType) {
        // Request failures go to showError, not to the fail screen.
        presenter.getView().showError(msg);
    }
}
