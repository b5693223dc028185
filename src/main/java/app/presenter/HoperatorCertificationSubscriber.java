/*
 * Reports the result of the certification upload to the HoperatorCertificationPresenter's view.
 * Any successful response, whatever its String body, counts as success and calls onLoginSuccess.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;

/**
 * 图片上传结果订阅
 */
public class HoperatorCertificationSubscriber extends RxSubscriber<String> {
    public final HoperatorCertificationPresenter presenter;
    public HoperatorCertificationSubscriber(HoperatorCertificationPresenter presenter, Context context, boolean showDialog) {
        // showDialog is passed through to RxSubscriber, and the presenter passes true.
        super(context,showDialog);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String t) {
       presenter.getView().onLoginSuccess();
    }

    @Override
    public void onFailure(String msg, int code) {
        // A failure reaches the view twice: once through onRequestError and once through showError.
        presenter.getView().onRequestError(msg);
        presenter.getView().showError(msg);
    }
}
