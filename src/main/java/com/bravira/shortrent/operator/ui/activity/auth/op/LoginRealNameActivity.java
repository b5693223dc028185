/*
 * Collects the user's name and ID card number and passes them, with the phone number from start,
 * to LoginRealNameNextActivity. No presenter is created; the screen does plain form checks and
 * sends an analytics event in initData.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import base.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import util.StringUtil;
import util.ToastUtil;

public class LoginRealNameActivity extends BaseMvpActivity {

    @BindView(R.id.et_input_name)
    public EditText etInputName;
    @BindView(R.id.et_input_idcard)
    public EditText etInputIdcard;
    @BindView(R.id.tv_real_name_next)
    public TextView tvRealNameNext;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    public String phone;
    /**
     * Counts intents delivered to this instance after launch. It starts at 0 and is passed to
     * LoginRealNameNextActivity.start as its second argument.
     */
    public int newIntentCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_real_name;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; nothing on this screen calls one.
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntentCount++;
    }

    @Override
    public void initViews() {
        // Only the phone number comes from the intent; the name and ID card are typed in.
        phone = getIntent().getStringExtra("intent_login_phone");
    }

    @Override
    public void initData() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        GsManager.getInstance().onEvent("实名认证页面",null);
    }

    @OnClick({R.id.tv_real_name_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_real_name_next:
                // Inputs are trimmed, then checked in order, name first. The first empty one shows
                // its toast and breaks, so nothing is launched, and input of only spaces trims to
                // an empty string before the check.
                String username = etInputName.getText().toString().trim();
                if (StringUtil.isEmpty(username)) {
                    ToastUtil.show("请输入姓名");
                    break;
                }
                String idCard = etInputIdcard.getText().toString().trim();
                if (StringUtil.isEmpty(idCard)) {
                    ToastUtil.show("请输入身份证号码");
                    break;
                }
                LoginRealNameNextActivity.start(this, newIntentCount, phone, username, idCard);
                break;
        }
    }

    /**
     * Writes the same phone key that initViews reads.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, LoginRealNameActivity.class);
        starter.putExtra("intent_login_phone", phone);
        context.startActivity(starter);
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.auth);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
