package app.presenter;

import com.bravira.shortrent.operator.model.bean.login.CheckTokenRequestBean;
import com.bravira.shortrent.operator.model.bean.login.LoginRequestBean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import base.BasePresenter2;
import contract.LoginContract;
import places.api.impl.AuthServiceImpl;
import rx.RxSchedulers;

/**
 * 登录Presenter
 */

public class LoginPresenter extends BasePresenter2<LoginContract.LoginView> implements LoginContract.LoginPresenterContract {
    public Bd.a_2 disposables = new Bd.a_2();
    public LoginContract.AuthApi repository;

    public LoginPresenter() {
        repository = new AuthServiceImpl();
    }

    @Override
    public void login(LoginRequestBean loginRequestBean) {
        // The endpoint receives the fields "phone" and "code". FormBody URL-encodes both values.
        FormBody formBody = new FormBody.Builder().add("phone",loginRequestBean.getPhone()).add("code",loginRequestBean.getCode()).build();
        Bd.b_2 subscription = repository.login(formBody)
                .a(RxSchedulers.switchThread())
                .f(new LoginSubscriber(this,context));
        disposables.b(subscription);
    }

    @Override
    public void verifyIdentity(String phone) {
        // The phone is sent as a bare request body typed multipart/form-data, not as a named form
        // field. Success reaches the view as a sent code.
        Bd.b_2 subscription = repository.refreshToken(RequestBody.create(MediaType.parse("multipart/form-data"), phone))
                .a(RxSchedulers.switchThread())
                .f(new SendCodeSubscriber(this,context));
        disposables.b(subscription);
    }

    @Override
    public void getUserInfo(String token) {
        // The token is passed to the repository as given. If this call fails with code 2018,
        // UserInfoSubscriber asks the view to log in again.
        Bd.b_2 subscription = repository.fetchUserModel(token)
                .a(RxSchedulers.switchThread())
                .f(new UserInfoSubscriber(this,context));
        disposables.b(subscription);
    }

    @Override
    public void checkToken(CheckTokenRequestBean checkTokenRequestBean) {

        FormBody formBody = new FormBody.Builder().add("phone",checkTokenRequestBean.getPhone()).add("token",checkTokenRequestBean.getToken()).build();
        // Token checks pass showDialog false, so they never show a loading dialog.
        Bd.b_2 subscription = repository.checkToken(formBody)
                .a(RxSchedulers.switchThread())
                .f(new CheckTokenSubscriber(this,context,false));
        disposables.b(subscription);
    }

    @Override
    public void detach() {
        super.detach();
        // super.detach() runs first, and only then does disposables act on the outstanding
        // subscriptions.
        disposables.a();
    }
}
