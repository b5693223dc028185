/*
 * Passes the LoginInfo from a successful login to the LoginPresenter's view via onLoginInfoLoaded.
 * On failure the view shows the message, and the result code is not used.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;

/**
 * 登录
 */
public class LoginSubscriber extends RxSubscriber<LoginInfo> {
    public final LoginPresenter presenter;
    public LoginSubscriber(LoginPresenter presenter,Context context){
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(LoginInfo value) {
        presenter.getView().onLoginInfoLoaded(value);
    }

    @Override
    public void onFailure(String msg, int code) {
        presenter.getView().showMessage(msg);
    }
}
