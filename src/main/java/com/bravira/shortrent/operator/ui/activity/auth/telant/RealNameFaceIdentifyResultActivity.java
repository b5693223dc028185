/*
 * Shows the outcome of a tenant's face check and lets the operator either submit the real-name
 * certification or start the check over. The launch extras set the mode, tenant, face image path
 * and fail count; initViews reads them, and initData relies on that mode to style the screen.
 * Depending on the mode, a button click either builds a TenantCertificationRequestBean and hands
 * it to the presenter, or restarts the real-name flow. When the view contract's onSubmitSuccess
 * fires, the screen broadcasts an order change and opens the order detail.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import com.hwangjr.rxbus.RxBus;

import app.contract.TenantCertificationContract;

import app.presenter.TenantCertificationPresenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.auth.TenantCertificationRequestBean;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

public class RealNameFaceIdentifyResultActivity extends BaseMvpActivity<TenantCertificationPresenter>
        implements TenantCertificationContract.TenantCertificationView {

    public static final int MODE_DEFAULT = 0;

    /**
     * Shares the value 0 with MODE_DEFAULT, so a launch in submit mode and a launch with no mode
     * extra behave the same: the success look, and a direct submit from the query button.
     */
    public static final int MODE_SUBMIT = 0;
    public static final int MODE_RESUBMIT = 1;
    /**
     * Key of the int extra holding the mode; RealNameNextActivity writes MODE_SUBMIT or
     * MODE_RESUBMIT under it.
     */
    public static final String EXTRA_AUTH_RESULT = "FLAG_AUTH_RESULT";
    @BindView(R.id.iv_realname_result_img)
    public ImageView ivRealNameResultImg;
    @BindView(R.id.tv_realname_result_hint)
    public TextView tvRealNameResultHint;
    @BindView(R.id.tv_realname_result_query)
    public TextView tvRealNameResultQuery;
    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;
    @BindView(R.id.tv_commit)
    public TextView tv_commit;

    public int authMode;
    public OrderInfo.TenantsInfo tenant;

    public String faceImgPath;
    public int authFailCount;

    /**
     * Needs tenant and faceImgPath from initViews: a null path makes new File throw, and a null
     * tenant fails at the first field read. Numeric ids become strings by appending an empty
     * string, so orderId 42 is sent as "42".
     */
    private void submitCertification() {
        TenantCertificationRequestBean bean = new TenantCertificationRequestBean();
        bean.setOrderId(tenant.orderId + "");
        bean.setFaceImg(new File(faceImgPath));
        bean.setLxdh(tenant.lxdh);
        bean.setTenantId(tenant.tenaneId + "");
        bean.setZjhm(tenant.zjhm);
        bean.setZjzl("1");
        bean.setZklx(tenant.zklx);
        bean.setZkxm(tenant.zkxm);
        presenter.certifyTenant(bean);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void onSubmitSuccess() {
        // Posted before navigating so that any RxBus subscriber to OrderChangeEvent can refresh
        // order data; this screen is not finished here.
        RxBus.get().post(new OrderChangeEvent());
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", String.valueOf(tenant.orderId));
        startActivity(intent);
    }

    @OnClick({R.id.tv_realname_result_query, R.id.tv_commit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_realname_result_query:
                // In mode 0 the query button submits at once; in any other mode, which among the
                // defined constants is MODE_RESUBMIT, it sends the tenant back to RealNameActivity
                // to redo the check.
                if (authMode == MODE_DEFAULT) {   //一发提交
                    submitCertification();
                    GsManager.getInstance().onEvent("直接提交", null);
                } else { //重新认证
                    RealNameActivity.start(this, tenant);
                    GsManager.getInstance().onEvent("重新认证", null);
                }
                break;
            case R.id.tv_commit:
                // The commit button always submits the stored face image, whatever the mode.
                submitCertification();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.auth_realname_check_result_title);
    }

    @Override
    public void initViews() {
        // These keys must match the ones RealNameNextActivity puts; a missing mode falls back to 0
        // and a missing fail count to 0.
        authMode = getIntent().getIntExtra(EXTRA_AUTH_RESULT, MODE_DEFAULT);
        tenant = getIntent().getParcelableExtra("intent_tenant");
        faceImgPath = getIntent().getStringExtra("intent_face_img_file_path");
        authFailCount = getIntent().getIntExtra("intent_auth_fail_count", 0);
    }

    @Override
    public void initData() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Only resubmit mode switches the image, hint and query label to the failure texts and
        // reveals the commit button. That gives the operator two actions: retry through the query
        // button, or submit the current image through commit.
        if (authMode == MODE_RESUBMIT) {
            ivRealNameResultImg.setImageDrawable(getResources().getDrawable(R.mipmap.auth_fail));
            tvRealNameResultHint.setText(getResources().getString(R.string.auth_realname_check_result_fail));
            tvRealNameResultQuery.setText(getResources().getString(R.string.auth_realname_query));
            tv_commit.setVisibility(View.VISIBLE);
        } else {
            GsManager.getInstance().onEvent("认证成功", null);
        }
    }

    @Override
    public TenantCertificationPresenter createPresenter() {
        return new TenantCertificationPresenter();
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_result;
    }
}
