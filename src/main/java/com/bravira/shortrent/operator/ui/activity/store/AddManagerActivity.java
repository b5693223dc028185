/*
 * Collects a manager's name, ID card number and phone, checks them locally, and sends an
 * AddManagerRequest for the logged-in user's current store to ManagerPresenter. The presenter
 * answers through the PermissionView callbacks. Only onAddManagerSuccess acts here: it shows a
 * one-button alert whose click goes to AddManagerResultListener, then logs an analytics event.
 * initData relies on mTitleBar already being bound by the matching binding class.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import contract.PermissionContract;

import app.listeners.AddManagerResultListener;
import app.listeners.AddManagerTitleBarListener;
import app.presenter.ManagerPresenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.store.AddManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import util.IdCardValidator;
import util.ToastUtil;

public class AddManagerActivity extends BaseMvpActivity <PermissionContract.PermissionPresenterView> implements PermissionContract.PermissionView {
    @BindView(R.id.mTitleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_idCard)
    public EditText etIdCard;
    @BindView(R.id.et_phone)
    public EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manager_add;
    }

    @Override
    public PermissionContract.PermissionPresenterView createPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        mTitleBar.setListener(new AddManagerTitleBarListener(this));
    }

    /**
     * Only btn_submit is handled. Checks run in a fixed order, and the first failure shows a toast
     * and returns, so each tap shows at most one message.
     */
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // All three emptiness checks come before any format check. With the name filled
                // and the ID field holding only spaces, trim makes it empty and the ID-missing
                // toast appears, even if the phone is also malformed.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtil.show("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                // Format checks for both the ID number and the phone are left to IdCardValidator.
                if (!IdCardValidator.isValidIdCard(etIdCard.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的身份证号码");
                    return;
                }
                if (!IdCardValidator.isValidPhone(etPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // The trimmed phone must differ from the operator's phone held in the login info.
                // This assumes getLoginInfo() and its hoperators are non-null.
                if(etPhone.getText().toString().trim().equals(UserToken.getInstance().getLoginInfo().hoperators.getJyrlxdh())){
                    ToastUtil.show("手机号不能与经营人号码一致");
                    return;
                }
                // Each field is read and trimmed again, so the request carries the same values
                // that passed the checks. storesId ties the new manager to the current store, and
                // zjzl is always "1".
                AddManagerRequest addManagerRequest = new AddManagerRequest();
                addManagerRequest.gjxm = etName.getText().toString().trim();
                addManagerRequest.zjhm = etIdCard.getText().toString().trim();
                addManagerRequest.lxdh = etPhone.getText().toString().trim();
                addManagerRequest.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
                addManagerRequest.zjzl = "1";
                // Nothing else happens on this path; the outcome comes back through the view
                // callbacks.
                presenter.addManager(addManagerRequest);
                break;
        }
    }

    @Override
    public void onAddManagerSuccess() {
        // 添加管理员结果
        AlertView.Builder builder = new AlertView.Builder();
        // The dialog has a single button, and what happens when it is tapped is left to
        // AddManagerResultListener.
        builder.setTitle("提示");
        builder.setMessage("添加管理员成功");
        builder.setContext(this);
        builder.setStyle(AlertView.Style.Alert);
        builder.setOthers(new String[]{"确定"});
        builder.setOnItemClickListener(new AddManagerResultListener(this));
        AlertView alertView = new AlertView(builder);
        alertView.show();
        //埋点入口
        GsManager.getInstance().onEvent("成功添加管理人", null);
    }

    /**
     * Store loading and retry belong to PermissionView but have no use on this screen, so both are
     * empty.
     */
    @Override
    public void onStoreLoaded(Store store) {

    }

    @Override
    public void onRetry() {

    }
}
