/*
 * Shows the outcome of the face check and lets the user act on it. initViews reads the extras
 * written by LoginFaceIdentifyActivity, and initData restyles the screen only for success, leaving
 * the layout's own content for any other result. Clicks either call submitCertification, which
 * packs the login details and photo path into a HoperatorCertificationRequest for the presenter,
 * or reopen LoginRealNameActivity. onLoginSuccess selects the first store, stores login state and
 * opens MainActivity, while onRequestError shows the error text.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import contract.FaceIdentifyResultContract;

import app.presenter.HoperatorCertificationPresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.MApplication;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.login.HoperatorCertificationRequest;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;

import session.SessionManager;

import util.SpUtils;
import util.ToastUtil;

import prefs.PreferenceHelper;

public class LoginFaceIdentifyResultActivity extends BaseMvpActivity<HoperatorCertificationPresenter> implements FaceIdentifyResultContract.FaceIdentifyResultView {

    @BindView(R.id.iv_real_name_result_img)
    public ImageView ivRealNameResultImg;
    @BindView(R.id.tv_real_name_result_hint)
    public TextView tvRealNameResultHint;
    @BindView(R.id.tv_real_name_result_query)
    public TextView tvRealNameResultQuery;
    @BindView(R.id.tv_commit)
    public TextView tv_commit;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    public int authResult;
    public int authFailCount;
    public String phone;
    public String username;
    public String idCard;
    public String faceImagePath;
    /**
     * Extra key for the outcome; the sender puts RESULT_SUCCESS or RESULT_FAILURE under it.
     */
    public static final String EXTRA_AUTH_RESULT = "FLAG_AUTH_RESULT";
    public static final int RESULT_FAILURE = 0;
    public static final int RESULT_NONE = 0;
    public static final int RESULT_SUCCESS = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_face_identify_result;
    }

    @Override
    public HoperatorCertificationPresenter createPresenter() {
        return new HoperatorCertificationPresenter();
    }

    @Override
    public void initViews() {
        // With no result extra, the screen treats the outcome as failure.
        authResult = getIntent().getIntExtra(EXTRA_AUTH_RESULT, RESULT_FAILURE);
        authFailCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
        phone = getIntent().getStringExtra("intent_login_phone");
        username = getIntent().getStringExtra("intent_login_username");
        idCard = getIntent().getStringExtra("intent_login_id_card");
        faceImagePath = getIntent().getStringExtra("intent_face_img_file_path");
    }

    @Override
    public void initData() {
        // Only success changes the image, both texts and the commit button's visibility; any other
        // value keeps what the layout defines.
        if (authResult == RESULT_SUCCESS) {
            ivRealNameResultImg.setImageDrawable(getResources().getDrawable(R.drawable.success));
            tvRealNameResultHint.setText(getResources().getString(R.string.auth_success));
            tvRealNameResultQuery.setText(getResources().getString(R.string.back_login));
            tv_commit.setVisibility(View.VISIBLE);
            GsManager.getInstance().onEvent("认证成功",null);
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


    }

    @OnClick({R.id.tv_real_name_result_query, R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_real_name_result_query:
                // On failure the query button submits directly. On success it reopens real-name
                // entry with only the phone number.
                if (authResult == RESULT_FAILURE) {
                    submitCertification();
                    GsManager.getInstance().onEvent("直接提交",null);

                } else {
                    LoginRealNameActivity.start(this, phone);
                    GsManager.getInstance().onEvent("重新认证",null);

                }
                break;
            // The commit button, made visible only on success, submits the same request.
            case R.id.tv_commit:
                submitCertification();
                break;
        }
    }


    /**
     * Builds the request from the intent extras. faceImagePath must be non-null, because the File
     * constructor throws NullPointerException on a null path.
     */
    private void submitCertification() {
        HoperatorCertificationRequest request = new HoperatorCertificationRequest();
        request.setPhone(phone);
        request.setUserIDCard(idCard);
        request.setUserName(username);
        request.setFaceImg(new File((faceImagePath)));
        presenter.submit(request);
    }


    @Override
    public String getTitleText() {
        return getString(R.string.auth);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onLoginSuccess() {
        // Requires a non-empty StoresList; with none, a toast is shown and the user stays here.
        // Otherwise the first store becomes current and its id is saved as
        // PREVIOUS_LOGIN_STORE_ID. The login info is then stored in UserToken and SpUtils before
        // the session is marked logged in and MainActivity opens.
        LoginInfo loginInfo = MApplication.getInstance().getLoginInfo();
        List<Store> storeList = loginInfo.StoresList;
        if (storeList == null || storeList.size() == 0) {
            ToastUtil.show("没有门店");
            return;
        }
        Store firstStore = loginInfo.StoresList.get(0);
        loginInfo.currentStore = firstStore;
        PreferenceHelper.getInstance().put("PREVIOUS_LOGIN_STORE_ID", firstStore.storesId);

        UserToken.getInstance().setLoginInfo(loginInfo);
        SpUtils.saveLoginInfo(loginInfo);
        SessionManager.getInstance().onLogin();
        launchActivity(MainActivity.class);
    }

    @Override
    public void onRequestError(String error) {
        ToastUtil.show(error);
    }


}
