/*
 * Delivers the UserModel fetched by LoginPresenter.getUserInfo to the view through onUserLoaded.
 * Failures are split by code: 2018 calls onDataFailed, and any other code shows the message.
 */
package app.presenter;

import android.content.Context;

import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

public class UserInfoSubscriber extends RxSubscriber<UserModel> {

    public final LoginPresenter presenter;
    public UserInfoSubscriber(LoginPresenter presenter,Context context){
        super(context);
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(UserModel value) {
        presenter.getView().onUserLoaded(value);
    }

    @Override
    public void onFailure(String msg, int code) {
        // code 2018: the user has to log in again
        if(code== 2018){
            presenter.getView().onDataFailed();
        }else{
            presenter.getView().showMessage(msg);
        }
    }
}
