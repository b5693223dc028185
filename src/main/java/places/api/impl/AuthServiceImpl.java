/*
 * Adapts four authentication calls of the AuthApi contract onto ApiClient.getApi(). Each method
 * fetches the API object afresh, calls one endpoint with its argument unchanged, and composes
 * ApiSchedulerTransformer and then IoSchedulerTransformer onto the result. The class keeps no
 * state, so its methods can be called in any order.
 */
package places.api.impl;

import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

import app.network.ApiClient;
import contract.LoginContract.AuthApi;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * All calls go through ApiClient.getApi(); TokenInterceptor adds the session token
 * (UserSession.getToken()) to each request, empty before login.
 */
public class AuthServiceImpl implements AuthApi {

    @Override
    public Flowable<UserModel> fetchUserModel(String type) {
        // The type string goes as is to getAuthentication, whose name differs from the contract's
        // fetchUserModel.
        return ApiClient.getApi()
                .getAuthentication(type)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<String> sendPhoneCode(RequestBody params) {
        return ApiClient.getApi()
                .sendPhoneCode(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<CheckTokenResponseBean> checkToken(RequestBody params) {
        // checkToken reaches the checkTokenTimeout endpoint, not a same-named one.
        return ApiClient.getApi()
                .checkTokenTimeout(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Flowable<LoginInfo> login(RequestBody params) {
        return ApiClient.getApi()
                .login(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
