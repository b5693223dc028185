package places.api.impl;

import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

import app.network.ApiClient;
import contract.AuthContract.AuthApi;
import okhttp3.RequestBody;
import rx.Observable;
import session.UserSession;
import transform.ApiSchedulerTransformer;
import transform.IoSchedulerTransformer;

/**
 * login, refreshToken and fetchUserModel go through getDefaultApi and never read
 * UserSession.getToken(), so they don't depend on a stored token. Only checkToken builds its
 * client from the session token.
 */
public class AuthServiceImpl implements AuthApi {

    @Override
    public Observable<UserModel> fetchUserModel(String type) {
        return ApiClient.getDefaultApi()
                .getUserModel(type)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<String> refreshToken(RequestBody params) {
        return ApiClient.getDefaultApi()
                .refreshToken(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<CheckTokenResponseBean> checkToken(RequestBody params) {
        return ApiClient.getApi(UserSession.getToken())
                .checkToken(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }

    @Override
    public Observable<LoginInfo> login(RequestBody params) {
        return ApiClient.getDefaultApi()
                .login(params)
                .compose(ApiSchedulerTransformer.create())
                .compose(IoSchedulerTransformer.create());
    }
}
