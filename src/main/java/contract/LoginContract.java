/*
 * Contract for login. The presenter offers login, sending a phone code, fetching user info and
 * checking the token. Each presenter method has a matching AuthApi call and a view callback. All
 * AuthApi calls take a RequestBody except fetchUserModel, which takes the phone directly.
 */
package contract;

import com.bravira.shortrent.operator.model.bean.login.CheckTokenRequestBean;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.login.LoginRequestBean;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

import io.reactivex.Flowable;
import mvp.BaseView;
import okhttp3.RequestBody;

/**
 * 登录
 */
public interface LoginContract {

    interface LoginView extends BaseView {
        /** 登录成功 */
        void onLoginInfoLoaded(LoginInfo loginInfo);

        /** 验证码已发送 */
        void onDataLoaded();

        /** 用户信息(授权认证) */
        void onUserLoaded(UserModel user);

        /** 需要实名认证后重新登录(code 2018) */
        void onDataFailed();

        /** 登录是否过期 */
        void onTokenChecked(CheckTokenResponseBean bean);
    }

    interface LoginPresenterContract {
        void login(LoginRequestBean loginRequestBean);

        void sendPhoneCode(String phone);

        /**
         * Answered through onUserLoaded with the UserModel fetched for that phone.
         */
        void getUserInfo(String phone);

        void checkToken(CheckTokenRequestBean checkTokenRequestBean);
    }

    interface AuthApi {
        Flowable<LoginInfo> login(RequestBody params);

        /**
         * The reply to sending a code is a plain String; the view is only told through
         * onDataLoaded that the code was sent.
         */
        Flowable<String> sendPhoneCode(RequestBody params);

        Flowable<UserModel> fetchUserModel(String phone);

        Flowable<CheckTokenResponseBean> checkToken(RequestBody params);
    }
}
