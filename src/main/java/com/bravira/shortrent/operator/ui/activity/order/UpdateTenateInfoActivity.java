/*
 * Edits one tenant's name and phone on an existing order. initData reads orderId and the tenant
 * from the intent and fills the two fields. Tapping tv_update validates the name, then the phone,
 * and sends an UpdateTenantsRequest through the presenter; the request keeps zjhm, zklx and the
 * tenant id from the original tenant and takes only name and phone from the form. onTenantsUpdated
 * shows a toast, posts an OrderChangeEvent on RxBus and closes the screen.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import com.hwangjr.rxbus.RxBus;

import contract.OrderContract;

import bean.ApiDataBean;

import app.presenter.OrderPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.UpdateTenantsRequest;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import util.IdCardValidator;
import util.ToastUtil;

public class UpdateTenateInfoActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView {
    @BindView(R.id.titleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    public String orderId;
    public OrderInfo.TenantsInfo tenantInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // Both extras are read without checks, and the next lines dereference tenantInfo, so an
        // absent tenantInfo extra fails here.
        orderId = getIntent().getStringExtra("orderId");
        tenantInfo = getIntent().getParcelableExtra("tenantInfo");
        etName.setText(tenantInfo.zkxm);
        etPhone.setText(tenantInfo.lxdh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tenant_update;
    }

    @Override
    public void initViews() {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button closes the screen; every other title bar action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onOrderAdded(long id) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showOrder(OrderInfo info) {

    }

    @Override
    public void onTenantsUpdated(long id) {
        ToastUtil.show("修改租客信息成功");
        // The event carries no data; subscribers only learn that an order changed.
        RxBus.get().post(new OrderChangeEvent());
        finish();
    }

    @Override
    public void showHouseOrders(HouseOrders orders) {

    }

    @Override
    public void onOrderStatusUpdated(long id) {

    }

    @Override
    public void showHousingCheck(List<ApiDataBean> list) {

    }

    @Override
    public void onOrderUpdated() {

    }

    @Override
    public void showOrders(List<OrderInfo> list) {

    }

    @OnClick(R.id.tv_update)
    public void onClick(View view) {
        // Fields are read at click time; the name is checked first, so a bad name is reported even
        // when the phone is also bad.
        if (!IdCardValidator.isValidName(etName.getText().toString())) {
            ToastUtil.show("请输入正确的姓名");
            return;
        }
        if (!IdCardValidator.isValidPhone(etPhone.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        UpdateTenantsRequest request = new UpdateTenantsRequest();
        request.setOrderId(orderId);
        request.setZjhm(tenantInfo.zjhm);
        request.setZklx(tenantInfo.zklx);
        // tenaneId is turned into a string by concatenation.
        request.setTenantId("" + tenantInfo.tenaneId);
        request.setZkxm(etName.getText().toString());
        request.setLxdh(etPhone.getText().toString());
        presenter.updateTenants(request);
    }
}
