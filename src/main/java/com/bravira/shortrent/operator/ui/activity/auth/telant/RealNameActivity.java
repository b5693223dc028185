/*
 * First step of the tenant real-name check. start passes an optional OrderInfo.TenantsInfo, which
 * initViews reads and initData uses to prefill the name and ID-card inputs. The next button trims
 * and validates the ID-card text, stores it in tenantInfo, and hands tenantInfo and the
 * onNewIntent count to RealNameNextActivity.launch.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import base.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import util.ToastUtil;
import util.IdCardValidator;

/**
 * @description 实名认证步骤1
 */
public class RealNameActivity extends BaseMvpActivity {

    @BindView(R.id.et_input_name)
    public TextView etInputName;
    @BindView(R.id.et_input_idcard)
    public TextView etInputIdcard;
    @BindView(R.id.tv_real_name_next)
    public TextView tvRealNameNext;
    @BindView(R.id.title)
    public CommonTitleBar titleBar;

    /**
     * Null when launched without an intent_tenant extra; onViewClick then creates one on demand.
     */
    public OrderInfo.TenantsInfo tenantInfo;
    /**
     * Starts at 0 for each instance and rises by one for every intent delivered through
     * onNewIntent.
     */
    public int newIntentCount;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntentCount++;
    }


    @OnClick({
            R.id.tv_real_name_next
    })
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_real_name_next:
                //验证身份证
                String idCard = etInputIdcard.getText().toString().trim();
                // Text that is empty after trimming, e.g. only spaces, shows one toast and stops.
                // Non-empty text that IdCardValidator rejects shows another toast and stops, so
                // launch runs only for accepted input.
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.show("请输入身份证号码");
                    return;
                } else {
                    boolean result = IdCardValidator.isValid(idCard);
                    if (!result) {
                        ToastUtil.show("不是正确的身份证号码");
                        return;
                    }
                }

                // tenantInfo comes from the launching intent; without an intent_tenant extra a new
                // one is made. The stored value is the same trimmed text that passed validation.
                if (tenantInfo == null) tenantInfo = new OrderInfo.TenantsInfo();
                tenantInfo.zjhm = etInputIdcard.getText().toString().trim();
                RealNameNextActivity.launch(this, tenantInfo, newIntentCount);
                break;
        }
    }


    @Override
    public String getTitleText() {
        return getResources().getString(R.string.title_authentication);
    }

    @Override
    public void initViews() {
        tenantInfo = getIntent().getParcelableExtra("intent_tenant");
    }

    @Override
    public void initData() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        //首先从订单过来填充身份证等信息
        if (tenantInfo != null) {
            // Order data fills both inputs before the user edits them; with no tenant they start
            // empty.
            etInputName.setText(tenantInfo.zkxm);
            etInputIdcard.setText(tenantInfo.zjhm);
        }

        //实名认证GS埋点
        GsManager.getInstance().onEvent("实名认证页面", null);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    /**
     * Stores the tenant as a Parcelable under intent_tenant, the key initViews reads; passing null
     * gives a screen with no prefill.
     */
    public static void start(Context context, OrderInfo.TenantsInfo tenantInfo) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("intent_tenant", tenantInfo);
        context.startActivity(intent);
    }
}
