/*
 * Drives phone-and-code sign-in for operators. Clicking "get code" checks the phone field and asks
 * the presenter to send a code, and onDataLoaded then starts a 60-second countdown on the code
 * button. Clicking login checks both fields and passes a LoginRequestBean to the presenter. The
 * LoginInfo it gets back is kept in the loginInfo field and, when non-null, triggers a user-info
 * request for the same phone. onUserLoaded picks the current store, saves the login and opens
 * MainActivity, while onDataFailed sends the user to the real-name verification screen.
 */
package com.bravira.shortrent.operator.ui.activity.login;

import contract.LoginContract;

import app.presenter.LoginPresenter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.MApplication;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.login.LoginRequestBean;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.activity.auth.PrivacyActivity;
import com.bravira.shortrent.operator.ui.activity.auth.ServiceActivity;
import com.bravira.shortrent.operator.ui.activity.auth.op.LoginRealNameActivity;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;

import loginui.CodeCountDownTimer;
import loginui.PhoneTextWatcher;

import java.util.List;

import util.SpUtils;
import util.StringUtil;
import util.ToastUtil;

import prefs.PreferenceHelper;

/**
 * 登录页面
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.et_code)
    public EditText et_code;

    @BindView(R.id.tv_login)
    public TextView tv_login;

    @BindView(R.id.tv_get_code)
    public TextView tv_get_code;

    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been requested.
     */
    public CountDownTimer countDownTimer;

    /**
     * Set by onLoginInfoLoaded and read later by onUserLoaded and onDataFailed, so those callbacks
     * depend on it having been stored first.
     */
    public LoginInfo loginInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

        GsManager.getInstance().onEvent("登录页面", null);

        // The watcher is given this activity and reacts to every edit of the phone field.
        et_phone.addTextChangedListener(new PhoneTextWatcher(this));

    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_service_ser, R.id.tv_agreement_ser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = et_phone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11-character trimmed input passes, including
                // input with non-digits.
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }

                //获取验证码
                presenter.sendPhoneCode(phone);

                break;
            case R.id.tv_agreement_ser:
                launchActivity(PrivacyActivity.class);
                break;
            case R.id.tv_service_ser:
                launchActivity(ServiceActivity.class);
                break;
            case R.id.tv_login:

                // The event is logged before validation, so taps that fail the checks below are
                // recorded too.
                GsManager.getInstance().onEvent("登录注册", null);

                String loginPhone = et_phone.getText().toString().trim();
                if (StringUtil.isEmpty(loginPhone)) {
                    showMessage("请输入手机号");
                    return;
                }
                // Same phone checks as the get-code branch; the code itself only has to be
                // non-empty.
                if (loginPhone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showMessage("请输入验证码");
                    return;
                }

                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setPhone(loginPhone);
                loginRequestBean.setCode(code);

                presenter.login(loginRequestBean);

                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer, which was given this activity, from ticking after the screen
        // is destroyed; nulling it drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onLoginInfoLoaded(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        // The user-info request goes out only for a non-null result, and it reads the phone field
        // again instead of a stored copy, so it uses whatever the field holds at that moment.
        if (loginInfo != null) {
            String phone = et_phone.getText().toString().trim();
            presenter.getUserInfo(phone);
        }
    }

    @Override
    public void onDataLoaded() {
        // Moving focus to the code field lets the user type the received code straight away.
        startCountDown();
        et_code.requestFocus();
    }

    private void startCountDown() {

        //倒计时
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000).start();
        // Greys the get-code text once the 60 000 ms timer, ticking every 1 000 ms, is running.
        tv_get_code.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onDataFailed() {

        //跳转到实名认证
        MApplication.getInstance().setLoginInfo(loginInfo);
        // loginInfo is put on the application before leaving so the verification screen can reach
        // it; the phone passed along is read from the field again.
        LoginRealNameActivity.start(this, et_phone.getText().toString().trim());

    }

    @Override
    public void onUserLoaded(UserModel user) {

        // Uses the loginInfo stored by onLoginInfoLoaded; with no stores the user only sees a
        // toast and stays on this screen.
        List<Store> list = loginInfo.StoresList;
        if (list == null || list.size() == 0) {
            ToastUtil.showToast("没有门店");
            return;
        }

        // A stored id of 0 means there was no earlier choice. Example: a saved 42 with stores 17
        // and 42 selects 42, and a saved 99 with the same stores falls back to 17, the first
        // entry.
        long savedStoreId = PreferenceHelper.getInstance().getLong("PREVIOUS_LOGIN_STORE_ID");
        if (savedStoreId != 0) {
            boolean found = false;
            for (Store s : loginInfo.StoresList) {
                if (s.storesId == savedStoreId) {
                    loginInfo.currentStore = s;
                    found = true;
                    break;
                }
            }
            if (!found) {
                loginInfo.currentStore = loginInfo.StoresList.get(0);
            }
        } else {
            loginInfo.currentStore = loginInfo.StoresList.get(0);
        }

        // Writing the chosen id back makes the next login default to this store.
        PreferenceHelper.getInstance().putLong("PREVIOUS_LOGIN_STORE_ID", loginInfo.currentStore.storesId);

        //保存用户信息
        UserToken.getInstance().setLoginInfo(loginInfo);
        // Saved both in memory through UserToken and on disk; AddHouseActivity later reads the
        // operator and currentStore from UserToken.
        SpUtils.saveLoginInfo(loginInfo);

        //跳转到首页面
        launchActivity(MainActivity.class);
        // finish removes this screen from the back stack, so Back from the main screen does not
        // return to login.
        finish();
    }

    @Override
    public void onTokenChecked(CheckTokenResponseBean token) {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

}
