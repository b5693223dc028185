/*
 * Shows one tab's order list, filtered by the integer status passed in through newInstance and
 * read back in readArguments. loadOrders builds a GetOrdersRequest from that status, the logged-in
 * operator and the current store, and hands it to OrderPresenter; the presenter answers through
 * showOrders or showOrdersError, which fill the adapter or stop the refresh spinner.
 * Pull-to-refresh and three RxBus events all lead back to loadOrders. Tapping an order's action
 * opens a dialog chosen by its ddzt; the listener classes call the static helpers to change its
 * status, and onOrderStatusUpdated then reloads and posts an OrderChangeEvent to other
 * subscribers.
 */
package com.bravira.shortrent.operator.ui.fragment.order;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;

import contract.OrderContract;

import app.presenter.OrderPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.GetOrdersRequest;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderStatusRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.widget.MyLinearLayoutManager;
import com.bravira.shortrent.operator.widget.dialog.CustomAlertDialog;

import recycler.ItemAdapter;

import java.util.List;

import app.house.adapter.OrderAdapter;

import base.BaseMvpFragment;

import listener.AlertItemListener;
import listener.DialogCancelListener;
import listener.DialogConfirmListener;
import listener.OrderRefreshListener;

import util.AddressFormatter;
import util.DensityUtil;
import util.StringUtil;
import util.ToastUtil;

import decoration.SpaceItemDecoration;

import bean.ApiDataBean;

public class OrderListFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.OrderView, ItemAdapter.ItemClickListener, OrderAdapter.OrderClickListener {

    /**
     * Status filter for this list, stored under the "ddzt" argument; OrderManageFragment creates
     * tabs with 0, 1 and 2, and loadOrders sends it with every request.
     */
    public int orderStatus;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public OrderAdapter orderAdapter;
    public View emptyView;
    public int selectedIndex;
    /**
     * The check-in dialog last built by showCheckInDialog; each call replaces it, so
     * getOrderDialog returns the most recent one for the listener classes to act on.
     */
    public CustomAlertDialog orderDialog;


    /**
     * The "ddzt" key must match the one readArguments reads, or the tab silently falls back to
     * status 0.
     */
    public static OrderListFragment newInstance(int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("ddzt", orderStatus);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 以下静态方法供回调类调用
    public static void refreshOrders(OrderListFragment fragment, boolean pullWidget) {
        // pullWidget is passed unchanged to the presenter; OrderRefreshListener is given this
        // fragment in onViewCreated.
        fragment.loadOrders(pullWidget);
    }

    public static int setSelectedIndex(OrderListFragment fragment, int index) {
        fragment.selectedIndex = index;
        // Returns the index it stored, so a caller can assign and use it in one expression.
        return index;
    }

    public static void changeOrderStatus(OrderListFragment fragment, int orderStatus, OrderInfo orderInfo) {
        // The status here is the new status for the order, not this tab's filter; the request goes
        // to the presenter, and success arrives in onOrderStatusUpdated.
        fragment.updateOrderStatus(orderStatus, orderInfo);
    }

    public static CustomAlertDialog getOrderDialog(OrderListFragment fragment) {
        return fragment.orderDialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // Inflated against the RecyclerView's parent only to get matching layout params, and not
        // attached; showOrders hands it to the adapter when a load returns no orders.
        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = emptyView.findViewById(R.id.empty_icon);
        imageView.setImageResource(R.drawable.ic_order_manage);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText("暂无订单，快去添加订单哦！");
        orderAdapter = new OrderAdapter(R.layout.fragment_rv_item_order_list, getContext());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F), 0, 0));
        mRecyclerView.setAdapter(orderAdapter);
        // Two listeners are set: setListener for the per-order action buttons (onOrderClick) and
        // setItemClickListener for row taps (onItemClick).
        orderAdapter.setListener(this);
        orderAdapter.setItemClickListener(this);
    }

    /**
     * All three bus subscribers reload with pullWidget false, since the refresh comes from
     * elsewhere and not from a pull gesture.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreSwitchEvent event) {
        loadOrders(false);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(HouseChangeEvent event) {
        loadOrders(false);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refreshOrderDetail(OrderChangeEvent event) {
        loadOrders(false);
    }

    @Override
    public void readArguments() {
        orderStatus = getArguments().getInt("ddzt");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onRefreshRequested() {
        // The only path that passes true, because the user started this load with the swipe
        // gesture.
        loadOrders(true);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // The three @Subscribe methods above only receive events once registered.
        return true;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToastRes(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    public void onError(int msgRes) {

    }

    @Override
    public void showHouseOrders(HouseOrders houseOrders) {

    }

    @Override
    public void showOrder(OrderInfo orderInfo) {

    }

    @Override
    public void onOrderAdded(long orderId) {

    }

    @Override
    public void showOrders(List<OrderInfo> orderInfos) {
        // Stop the spinner first, so a pull-to-refresh finishes whether the result is empty or
        // not.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null == orderInfos || orderInfos.size() == 0) {
            // On null or empty input the adapter's list is cleared in place and the empty view
            // shown; otherwise the new list replaces the old one through setData.
            orderAdapter.getData().clear();
            orderAdapter.setEmptyView(emptyView);
            orderAdapter.notifyDataSetChanged();
        } else {
            orderAdapter.setData(orderInfos);
        }
    }

    @Override
    public void showHousingCheck(List<ApiDataBean> house) {

    }

    @Override
    public void showOrdersError(String msg) {
        // Errors must also stop the spinner, or it keeps turning after a failed pull-to-refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showToast(msg);
    }

    @Override
    public void onOrderUpdated() {

    }

    @Override
    public void onOrderStatusUpdated(long orderId) {
        // Reloads this list right away, then posts OrderChangeEvent so every other subscriber,
        // such as the sibling tabs, reloads through refreshOrderDetail.
        loadOrders(false);
        RxBus.get().post(new OrderChangeEvent());
    }

    @Override
    public void onOrderClick(OrderInfo orderInfo) {
        // ddzt is compared as a string: "2" opens the checkout confirmation, "1" the check-in
        // dialog, and any other value does nothing; the analytics event is logged after the dialog
        // opens.
        if ("2".equals(orderInfo.ddzt)) {
            showCancelCheckoutDialog(orderInfo);
            GsManager.getInstance().onEvent("取消退房", null);
        } else if ("1".equals(orderInfo.ddzt)) {
            showCheckInDialog(orderInfo);
            GsManager.getInstance().onEvent("办理入住", null);
        }
    }

    private void showCheckInDialog(final OrderInfo orderInfo) {
        orderDialog = new CustomAlertDialog
                .Builder(getContext())
                .setDefaultStyle()
                .setContentView(R.layout.dialog_checkin_checkout)
                .setSize(800, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.cancel, new DialogCancelListener(this))
                .setOnClickListener(R.id.confirm, new DialogConfirmListener(this, orderInfo))
                .build();
        TextView houseAddress = orderDialog.findViewById(R.id.tv_house_address);
        TextView checkinDate = orderDialog.findViewById(R.id.tv_checkin_date);
        TextView tenant = orderDialog.findViewById(R.id.tv_tenant);
        houseAddress.setText(AddressFormatter.format(orderInfo.fwdz, orderInfo.xzxq, orderInfo.fh));
        // Keeps the second whitespace-separated token of rzsj and ldsj, so each must have at least
        // two tokens; it is shown after ksrzsj and jsrzsj as "ksrzsj rzsj[1] - jsrzsj ldsj[1]".
        String[] rzsj = orderInfo.rzsj.split("\\s+");
        String[] ldsj = orderInfo.ldsj.split("\\s+");
        checkinDate.setText(orderInfo.ksrzsj + " " + rzsj[1] + " - " + orderInfo.jsrzsj + " " + ldsj[1]);
        if (!TextUtils.isEmpty(orderInfo.zkxm)) {
            // Multiple names are separated by ";", which becomes two spaces, e.g. "A;B" shows as
            // "A  B"; when zkxm is empty the tenant view keeps its layout text.
            if (orderInfo.zkxm.contains(";")) {
                tenant.setText(orderInfo.zkxm.replaceAll(";", "  "));
            } else {
                tenant.setText(orderInfo.zkxm);
            }
        }
        orderDialog.show();
    }

    private void showCancelCheckoutDialog(final OrderInfo orderInfo) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提示");
        builder.setMessage("确认要办理退房吗?");
        builder.setContext(getContext());
        builder.setStyle(AlertView.Style.Alert);
        builder.setCancelText("取消");
        builder.setOthers(new String[]{"取消", "确定"});
        // The chosen button and the order go to AlertItemListener, which handles the answer.
        builder.setOnItemClickListener(new AlertItemListener(this,orderInfo));
        new AlertView(builder).show();
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
        OrderInfo orderInfo = orderAdapter.getItem(position);
        Bundle args = new Bundle();
        // The id is sent as a string under "orderId", so OrderDetailActivity must read it with
        // that key and type.
        args.putString("orderId", orderInfo.orderId + "");
        launchActivityWithBundle(OrderDetailActivity.class, args);
    }

    @Override
    public void onTenantsUpdated(long orderId) {

    }

    /**
     * 加载订单信息，状态 1 只查当天入住，状态 2 只查当天退房
     */
    private void loadOrders(boolean pullWidget) {
        GetOrdersRequest ordersRequest = new GetOrdersRequest();
        // Needs a logged-in user with a current store; both ids come from the UserToken singleton
        // at call time, so a store switch affects the next load.
        ordersRequest.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId());
        ordersRequest.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        ordersRequest.setDdzt(orderStatus);
        // Example: status 1 sets ksrq to today, status 2 sets jsrq to today, and status 0 sets
        // neither date, so the "all" tab is not limited by date.
        if (1 == orderStatus) {
            ordersRequest.setKsrq(StringUtil.getCurrentDate());
        } else if (2 == orderStatus) {
            ordersRequest.setJsrq(StringUtil.getCurrentDate());
        }
        presenter.getOrders(ordersRequest, pullWidget);
    }

    private void updateOrderStatus(int orderStatus, OrderInfo orderInfo) {
        UpdateOrderStatusRequest updateOrderStatusRequest = new UpdateOrderStatusRequest();
        // The parameter hides the field of the same name, so the value sent is the caller's new
        // status, not this tab's filter.
        updateOrderStatusRequest.setDdzt(orderStatus);
        updateOrderStatusRequest.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId());
        updateOrderStatusRequest.setStoresId(UserToken.getInstance().getLoginInfo().currentStore.storesId);
        updateOrderStatusRequest.setHouseId(orderInfo.houseId);
        updateOrderStatusRequest.setOrderId(orderInfo.orderId);
        presenter.updateOrderStatus(updateOrderStatusRequest);
    }
}
