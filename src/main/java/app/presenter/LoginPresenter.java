/*
 * Drives the login flow for a LoginView through the AuthApi repository: sending a phone code,
 * logging in with phone and code, checking a saved token, and loading user info. Each method
 * builds its request, applies the RxSchedulers schedulers and subscribes a dedicated subscriber
 * that reports to this presenter's view. All subscriptions share one CompositeDisposable, which
 * detach clears to cancel requests still in flight.
 */
package app.presenter;

import com.bravira.shortrent.operator.model.bean.login.CheckTokenRequestBean;
import com.bravira.shortrent.operator.model.bean.login.LoginRequestBean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.AbstractPresenter;
import contract.LoginContract;
import places.api.impl.AuthServiceImpl;
import app.scheduler.RxSchedulers;

/**
 * 登录Presenter
 */

public class LoginPresenter extends AbstractPresenter<LoginContract.LoginView> implements LoginContract.LoginPresenterContract {
    public CompositeDisposable disposables = new CompositeDisposable();
    public LoginContract.AuthApi repository;

    public LoginPresenter() {
        repository = new AuthServiceImpl();
    }

    @Override
    public void login(LoginRequestBean loginRequestBean) {
        FormBody formBody = new FormBody.Builder().add("phone",loginRequestBean.getPhone()).add("code",loginRequestBean.getCode()).build();
        Disposable subscription = repository.login(formBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new LoginSubscriber(this,context));
        disposables.add(subscription);
    }

    @Override
    public void sendPhoneCode(String phone) {
        // Unlike the other calls, the phone number is sent as a raw body of type
        // multipart/form-data, not as a named form field.
        Disposable subscription = repository.sendPhoneCode(RequestBody.create(MediaType.parse("multipart/form-data"), phone))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new SendCodeSubscriber(this,context));
        disposables.add(subscription);
    }

    @Override
    public void getUserInfo(String token) {
        Disposable subscription = repository.fetchUserModel(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new UserInfoSubscriber(this,context));
        disposables.add(subscription);
    }

    @Override
    public void checkToken(CheckTokenRequestBean checkTokenRequestBean) {

        FormBody formBody = new FormBody.Builder().add("phone",checkTokenRequestBean.getPhone()).add("token",checkTokenRequestBean.getToken()).build();
        Disposable subscription = repository.checkToken(formBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new CheckTokenSubscriber(this,context,false));
        disposables.add(subscription);
    }

    @Override
    public void detach() {
        super.detach();
        disposables.clear();
    }
}
