/*
 * Shows one rental order to an operator and drives its status changes. initViews asks
 * OrderPresenter for the order named by the orderId extra, and the presenter answers through
 * showOrder. showOrder fills the text views, picks the status label and buttons from the ddzt
 * code, and refills the tenant list. The bottom buttons open a cancel alert, the edit screen, a
 * check-in dialog or a check-out alert; listener objects get this activity and reach its private
 * parts through the static helpers. onOrderStatusUpdated depends on pendingAction having been set
 * beforehand, and only setPendingAction writes it; it then reloads or closes and posts
 * OrderChangeEvent, whose handler here fetches the order again.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;

import contract.OrderContract;

import bean.ApiDataBean;

import app.presenter.OrderPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderStatusRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.bravira.shortrent.operator.widget.dialog.CustomAlertDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import listener.CancelOrderListener;
import listener.CheckInCancelListener;
import listener.CheckInConfirmListener;
import listener.RefundListener;
import listener.TenantListener;

import java.util.ArrayList;
import java.util.List;

import app.house.adapter.TenantAdapter;

import util.StringUtil;
import util.ToastUtil;

public class OrderDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView {

    @BindView(R.id.mTitleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_start_date)
    public TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_order_day_time)
    public TextView tvOrderDayTime;
    @BindView(R.id.tv_end_date)
    public TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_person_num)
    public TextView tvPersonNum;
    @BindView(R.id.rv_person_info)
    public RecyclerView rvPersonInfo;
    @BindView(R.id.tv_cancel_order)
    public TextView tvCancelOrder;
    @BindView(R.id.tv_change_order)
    public TextView tvChangeOrder;
    @BindView(R.id.tv_order_in)
    public TextView tvOrderIn;
    @BindView(R.id.ll_bottom_btn)
    public LinearLayout llBottomBtn;

    /**
     * Null until showOrder first runs; the check-in button, showCheckInDialog, requestOrderStatus
     * and refreshOrderDetail all dereference it, so they assume a load has finished.
     */
    public OrderInfo orderInfo;
    /**
     * The same list object is given to TenantAdapter in initData, so showOrder clears and refills
     * it in place instead of replacing it.
     */
    public List<OrderInfo.TenantsInfo> tenantList;
    public TenantAdapter tenantAdapter;
    /**
     * Holds the latest check-in dialog so getAlertDialog can return it; each showCheckInDialog
     * call replaces it.
     */
    public CustomAlertDialog alertDialog;
    /**
     * Read in onOrderStatusUpdated as 2, 3 or 4; any other value, including the initial 0, leads
     * only to the OrderChangeEvent post.
     */
    public int pendingAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews() {
          // Long.parseLong throws NumberFormatException when the extra is missing or not a decimal
          // number, so callers must pass the id as a numeric string.
          String orderId=getIntent().getStringExtra("orderId");
          presenter. getOrder(Long.parseLong(orderId));
    }

    @Override
    public void initData() {
        // The title bar's left button closes the screen; other actions are ignored.
        mTitleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
        });

        tenantList=new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPersonInfo.setLayoutManager(linearLayoutManager);
        tenantAdapter = new TenantAdapter(this, R.layout.item_tenant_detail_info, tenantList, new TenantListener(this));
        rvPersonInfo.setAdapter(tenantAdapter);

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


    /**
     * Each case only opens a dialog or another screen, and the analytics event is sent as soon as
     * it opens, before the user answers.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_change_order, R.id.tv_order_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                showCancelOrderAlert();
                GsManager.getInstance().onEvent("取消入住", null);
                break;
            case R.id.tv_change_order:
                Intent intent = new Intent(this, UpdateOrderActivity.class);
                // The loaded order travels under the lowercase orderinfo key, which differs from
                // the orderId key read in initViews.
                intent.putExtra("orderinfo", orderInfo);
                startActivity(intent);
                GsManager.getInstance().onEvent("修改入住", null);
                break;
            case R.id.tv_order_in:
                // Any status other than 1 or 2 does nothing here; showOrder hides the bottom bar
                // for those states.
                if (orderInfo.ddzt.equals("1")) {//预约
                    showCheckInDialog();
                } else if (orderInfo.ddzt.equals("2")) {//入住
                    showRefundAlert();
                }
                break;
        }
    }

    @Override
    public void showOrder(OrderInfo orderinfo) {
        this.orderInfo=orderinfo;
        String address;
        // If fwdz already contains a non-empty xzxq, fwdz is shown alone. Otherwise xzxq, when not
        // empty, goes in front and fh is appended.
        if (!TextUtils.isEmpty(orderinfo.fwdz) && !TextUtils.isEmpty(orderinfo.xzxq) && orderinfo.fwdz.contains(orderinfo.xzxq)) {//判断地址是否包含小区名称
            address = orderinfo.fwdz;
        } else {
            if (StringUtil.isEmpty(orderinfo.xzxq)) {
                address = orderinfo.fwdz + orderinfo.fh;
            } else {
                // For example xzxq "Elm Court", fwdz " No. 8" and fh " Room 301" join into "Elm
                // Court No. 8 Room 301"; no separator is added, so any spacing must come from the
                // fields.
                address = orderinfo.xzxq + orderinfo.fwdz + orderinfo.fh;
            }
        }

        tvAddress.setText(address);
        String order_state = orderinfo.ddzt;
        tvOrderDayTime.setText(orderinfo.rzts);
        tvPersonNum.setText(orderinfo.rzrs);
        // rzsj and ldsj must hold a date and a time separated by whitespace, and only the second
        // token is shown; the dates come from ksrzsj and jsrzsj. A value without whitespace has no
        // index 1 and throws.
        String[] startArr = orderinfo.rzsj.split("\\s+");
        tvStartDate.setText(orderinfo.ksrzsj);
        tvStartTime.setText(startArr[1]);
        String[] endArr = orderinfo.ldsj.split("\\s+");
        tvEndDate.setText(orderinfo.jsrzsj);
        tvEndTime.setText(endArr[1]);

        // Each branch sets visibility explicitly because the same views are reused when the order
        // is reloaded after a status change.
        if (order_state.equals("1")) {//预约中
            tvOrderStatus.setText(getResources().getString(R.string.appointing));
            tvOrderStatus.setBackgroundResource(R.drawable.navy_corner);
            tvCancelOrder.setVisibility(View.VISIBLE);
            llBottomBtn.setVisibility(View.VISIBLE);
            // The label depends only on whether StringUtil.isTimeReached accepts rzsj; onClick
            // looks only at ddzt, so either label opens the check-in dialog.
            if (StringUtil.isTimeReached(orderinfo.rzsj)) {
                tvOrderIn.setText(getResources().getString(R.string.order_in));
            } else {
                tvOrderIn.setText(getResources().getString(R.string.order_out));
            }
        } else if (order_state.equals("2")) {//已入住
            tvOrderStatus.setText(getResources().getString(R.string.ordered));
            tvOrderStatus.setBackgroundResource(R.drawable.blue_corner);
            llBottomBtn.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, still reserves the cancel button's space in the layout.
            tvCancelOrder.setVisibility(View.INVISIBLE);
            tvOrderIn.setText(getResources().getString(R.string.refund));
        } else if (order_state.equals("3")) {//已完成，隐藏底部按钮
            tvOrderStatus.setText(getResources().getString(R.string.completed));
            tvOrderStatus.setBackgroundResource(R.drawable.text_blue_corner_bg);
            llBottomBtn.setVisibility(View.GONE);
        } else {//已取消
            tvOrderStatus.setText(getResources().getString(R.string.cancled));
            tvOrderStatus.setBackgroundResource(R.drawable.text_blue_corner_bg);
            llBottomBtn.setVisibility(View.GONE);
        }
        // The response's tenantList must be non-null, because addAll throws NullPointerException
        // on null.
        tenantList.clear();
        tenantList.addAll(orderinfo.tenantList);
        tenantAdapter.setSelectMode(orderinfo.ddzt);
        tenantAdapter.setData(tenantList);
    }

    /**
     * 订单取消
     */
    private void showCancelOrderAlert() {
        // Only shows the alert; what the chosen item does is left entirely to CancelOrderListener.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提示").setMessage("确认要取消入住吗?")
                .setContext(this)
                .setStyle(AlertView.Style.Alert)
                .setCancelText("取消")
                .setOthers(new String[]{"取消", "确定"})
                .setOnItemClickListener(new CancelOrderListener(this));

        AlertView alertView = new AlertView(builder);

        alertView.show();

    }

    /*
    退房操作
     */
    private void showRefundAlert() {
        // Only shows the alert; RefundListener handles the chosen item.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提示").setMessage("确认要办理退房吗?")
                .setContext(this)
                .setStyle(AlertView.Style.Alert)
                .setCancelText("取消")
                .setOthers(new String[]{"取消", "确定"})
                .setOnItemClickListener(new RefundListener(this));

        AlertView alertView = new AlertView(builder);

        alertView.show();
    }

    /**
     * 入住操作
     */
    private void showCheckInDialog() {
        // Kept in the alertDialog field, where getAlertDialog exposes it to code holding only the
        // activity.
        alertDialog = new CustomAlertDialog.Builder(this)
                .setFullWidth()//填充横向
                .setContentView(R.layout.dialog_check_in)
                .setSize(800, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.dci_cancel, new CheckInCancelListener(this))
                .setOnClickListener(R.id.dci_ok, new CheckInConfirmListener(this))
                .build();
        TextView house_address = alertDialog.findViewById(R.id.dci_address);
        TextView time_period = alertDialog.findViewById(R.id.dci_time_period);
        TextView check_in_person = alertDialog.findViewById(R.id.dci_check_in_person);
        // Copies the text showOrder already rendered, so the period reads "startDate startTime -
        // endDate endTime" exactly as on screen.
        house_address.setText(tvAddress.getText().toString());
        time_period.setText(tvStartDate.getText().toString() + " " + tvStartTime.getText().toString() + " - " + tvEndDate.getText().toString() + " " + tvEndTime.getText().toString());
        check_in_person.setText(orderInfo.zkxm);
        alertDialog.show();

    }
    /**
     * 订单操作
     *
     * @param orderStatus
     */
    private void requestOrderStatus(int orderStatus) {
        // Combines the requested ddzt with the logged-in operator's id and current store from
        // UserToken, plus the house and order ids of the loaded order.
        UpdateOrderStatusRequest updateOrderStatusRequest = new UpdateOrderStatusRequest();
        updateOrderStatusRequest.setDdzt(orderStatus);//操作订单状态
        updateOrderStatusRequest.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId());//操作人
        updateOrderStatusRequest.setStoresId(UserToken.getInstance().getLoginInfo().currentStore.storesId);
        updateOrderStatusRequest.setHouseId(orderInfo.houseId);
        updateOrderStatusRequest.setOrderId(orderInfo.orderId);
        presenter.updateOrderStatus(updateOrderStatusRequest);
    }
    //入住-2 退房-3 取消入住-4
    @Override
    public void onOrderStatusUpdated(long result) {
        // Check-in and check-out reload the order to show its new status; cancelling closes the
        // screen instead. The result argument is not read.
        if(pendingAction==2){
            presenter.getOrder(orderInfo.orderId);
            ToastUtil.show("办理入住成功");
        }else if(pendingAction==3){
            presenter.getOrder(orderInfo.orderId);
            ToastUtil.show("办理退房成功");
        }else if(pendingAction==4){
            ToastUtil.show("取消入住成功");
            finish();
        }
        // Posted for every result, even when pendingAction matches no branch; after a cancel it is
        // posted once finish has already been called.
        RxBus.get().post(new OrderChangeEvent());
    }

    @Override
    public void onTenantDeleted() {
        // Like a tenant edit: the event reloads this order and the lists that show it.
        ToastUtil.show("删除租客成功");
        RxBus.get().post(new OrderChangeEvent());
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refreshOrderDetail(OrderChangeEvent event) {//刷新订单详情
        // The id comes from the loaded orderInfo rather than the intent, so an event arriving
        // before the first load would have no order to read.
        presenter.getOrder(orderInfo.orderId);
    }

    //供外部监听器访问
    public static OrderInfo getOrderInfo(OrderDetailActivity activity) {
        return activity.orderInfo;
    }

    /**
     * Passes the ddzt value straight to the private requestOrderStatus; onOrderStatusUpdated
     * reacts only to 2, 3 or 4 set through setPendingAction.
     */
    public static void requestOrderStatus(OrderDetailActivity activity, int orderStatus) {
        activity.requestOrderStatus(orderStatus);
    }

    public static void startActivity(OrderDetailActivity activity, Class c, Bundle bundle) {
        // Delegates to the base class's launchActivityWithBundle with the given class and extras.
        activity.launchActivityWithBundle(c, bundle);
    }

    public static CustomAlertDialog getAlertDialog(OrderDetailActivity activity) {
        return activity.alertDialog;
    }

    /**
     * Returns the action it stored, so a caller can set and use the value in one expression.
     */
    public static int setPendingAction(OrderDetailActivity activity, int action) {
        activity.pendingAction = action;
        return action;
    }

    /**
     * These OrderView callbacks do nothing on this screen, so presenter calls that reach them,
     * including showMessage, have no visible effect.
     */
    @Override
    public void onOrderAdded(long orderId) {}

    @Override
    public void showHouseOrders(HouseOrders orders) {}

    @Override
    public void showHousingCheck(List<ApiDataBean> list) {}

    @Override
    public void onOrderUpdated() {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void showOrders(List<OrderInfo> list) {}

    @Override
    public void onTenantsUpdated(long result) {}

}
