/*
 * Receives the token-check response for a LoginPresenter and forwards it to the presenter's view
 * on success. On failure the view shows the message, and the code is ignored.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;

public class CheckTokenSubscriber extends RxSubscriber<CheckTokenResponseBean> {
    public final LoginPresenter presenter;
    public CheckTokenSubscriber(LoginPresenter presenter,Context context,boolean showDialog) {
        // showDialog goes straight to RxSubscriber, and LoginPresenter.checkToken passes false.
        super(context,showDialog);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(CheckTokenResponseBean value) {
        presenter.getView().onTokenChecked(value);
    }

    @Override
    public void onFailure(String msg, int code) {
        presenter.getView().showMessage(msg);
    }


}
