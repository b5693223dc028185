/*
 * Shows a room-state grid for the current store, with one row per house and cells for its orders
 * over a window running from today to 30 days ahead. initView wires the RSVView with this fragment
 * as its data source and sets the date window and title. initData then requests orders through
 * HouseOrdersAppPresenter, which calls showHouseOrders. That method turns each house into a
 * SideItem row title and its orders into RSVModel cells, keeps the raw list in dateBeans, and
 * hands both to the view. Cell taps open order details, empty-slot taps open AddOrderActivity, the
 * title opens a store picker, and RxBus events reload the grid or retitle it.
 */
package com.bravira.shortrent.operator.ui.fragment.houses;

import roomstate.RoomDataSource;
import roomstate.RoomCell;
import roomstate.SideItem;

import app.contract.house.HouseOrdersAppContract;

import app.presenter.HouseOrdersAppPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.roomstateview.RSVAdapter;
import com.bravira.roomstateview.RSVView;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreUpdateEvent;
import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.home.RSVModel;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import base.BaseMvpFragment;

import roomstate.RsvStoreSwitchListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import util.AddressFormatter;
import util.ToastUtil;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

/**
 * 房态管理
 */
public class RSVFragment extends BaseMvpFragment<HouseOrdersAppContract.HouseOrdersAppPresenterView> implements HouseOrdersAppContract.HouseOrdersAppView, RoomDataSource {
    @BindView(R.id.mRsvView)
    public RSVView mRsvView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    /**
     * Reused across loads: showHouseOrders clears and refills it before passing it to the view.
     */
    public List<RoomCell> rsvModels = new ArrayList<>(); //单元格的数据

    /**
     * Formats both ends of the window as a four-digit year, two-digit month and two-digit day, the
     * form sent as ksrq and jsrq.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set only in initView, so every later reload uses the same start and end dates.
     */
    public String startDate;
    public String endDate;
    /**
     * 服务器返回的数据，用于解析，添加入住时需要提供部分数据
     */
    public List<HouseOrders.DateBean> dateBeans;

    /**
     * An order change alters the cells, so the whole window is reloaded.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(OrderChangeEvent event) {
        loadOrders();
    }

    /**
     * Reloading reads currentStore again, so both the grid and the title follow the switched
     * store.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreSwitchEvent event) {
        loadOrders();
        tv_title.setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }

    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(HouseChangeEvent event) {
        loadOrders();
    }

    /**
     * Only the title changes; orders are not fetched again.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreUpdateEvent event) {
        tv_title.setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }



    /**
     * The four refresh methods above depend on this returning true to take part in the event bus.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initParams() {
    }

    /**
     * Runs after initView, which sets the date window the first load needs.
     */
    @Override
    public void initData() {
        loadOrders();
    }

    @Override
    public HouseOrdersAppContract.HouseOrdersAppPresenterView createPresenter() {
        return new HouseOrdersAppPresenter();
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.show(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rsv;
    }

    /**
     * 加载房屋的订单
     */
    private void loadOrders() {
        GetHouseOrdersRequest body = new GetHouseOrdersRequest();
        // Only the store and the date window narrow the request, and fwrzzt is fixed at 0.
        body.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        // startDate and endDate are null until initView has run.
        body.ksrq = startDate;
        body.jsrq = endDate;
        body.fwrzzt = 0;
        presenter.getHouseOrdersApp(body);
    }

    @Override
    public void initView() {
        super.initView();

        // The view reports cell taps and empty-slot taps back to this fragment through the
        // RoomDataSource methods below.
        mRsvView.dataSource = this;
        mRsvView.setAdapter(new RSVAdapter(getContext()));

        startDate = TimeUtils.getNowString(dateFormat);
        // getStringByNow with 30 and DAY gives the date 30 days after now, in the same format as
        // startDate.
        endDate = TimeUtils.getStringByNow(30L, dateFormat, TimeConstants.DAY);//后30天
        tv_title.setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);

        //设置空view
        ImageView iv_empty = empty_view.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_empty_house);
        // This lookup is scoped to empty_view, so it finds the empty layout's own tv_title and not
        // the fragment's title bound above.
        TextView tv_empty = empty_view.findViewById(R.id.tv_title);
        tv_empty.setText("暂无房态，快去添加房屋哦！");

        GsManager.getInstance().onEvent("房态管理页面",null);
    }


    @Override
    public void onError(int code) {

    }



    @Override
    public void showHouseOrders(HouseOrders orders) {
        // A null response, a null date list and an empty date list all show empty_view and clear
        // the grid by passing null data.
        if (orders == null || orders.date == null || orders.date.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            mRsvView.setData(null, null);

        } else { //显示数据
            empty_view.setVisibility(View.GONE);
            List<SideItem> allRoomTitles;
            // rsvModels is reused while a fresh titles list is built on each call, and both are
            // complete before setData runs.
            rsvModels.clear();
            allRoomTitles = new ArrayList<>();
            // Kept so that onAddOrderClicked can hand the chosen house's raw entry to
            // AddOrderActivity.
            dateBeans = orders.date;

            for (int i = 0; i < orders.date.size(); i++) {
                HouseOrders.DateBean dateBean = orders.date.get(i);
                //解析行头(房屋编号、地址、锁状态)
                String fyid = dateBean.fh;
                // TextUtils.isEmpty treats null and "" alike, so a house with no zhsbh shows 未装锁.
                String fwsdrzt = TextUtils.isEmpty(dateBean.zhsbh) ? "未装锁" : "已装锁";
                SideItem rowTitle = new SideItem(fyid, AddressFormatter.format(dateBean.fwdz, dateBean.xzxq, dateBean.fh), fwsdrzt);
                allRoomTitles.add(rowTitle);
                //解析单元格数据（订单）
                int lastCol = 0;
                // lastCol and lastSpan start at 0 for each house and then hold the position of the
                // last order kept.
                int lastSpan = 0;
                for (OrderInfo orderInfo : dateBean.orderList) {
                    // Orders with an id of 0 are skipped without updating lastCol or lastSpan.
                    if (orderInfo.orderId == 0) {//无效订单
                        continue;
                    }
                    // Rows count from 1, so the first house in the list lands in row 1.
                    int row = i + 1;
                    int col = orderInfo.getCol();
                    int span = orderInfo.getSpan();
                    // Only back-to-back duplicates are dropped. Orders at (col, span) (3,2),
                    // (3,2), (5,1) keep the first and third, but (3,2), (5,1), (3,2) keeps all
                    // three.
                    if (lastCol == col && lastSpan == span) {//相同跳过
                        continue;
                    }
                    lastCol = col;
                    lastSpan = span;
                    //更新表格数据
                    String orderStatus = orderInfo.getOrderStatus();
                    String roomTelants = orderInfo.getRoomTelants();
                    String telantStatus = orderInfo.getTelantStatus();
                    String telantsNum = orderInfo.getTelantsNum();
                    String telantType = orderInfo.getTelantType();
                    long orderId = orderInfo.orderId;

                    // Each kept order becomes one cell that carries its position, the display
                    // strings from OrderInfo, and the order id that onCellClicked later reads.
                    RSVModel rsvModel = new RSVModel(row, col, span, orderStatus, roomTelants, telantStatus, telantsNum, telantType, orderId);
                    rsvModels.add(rsvModel);
                }


            }
            // Cells and row titles go to the view together in a single call.
            mRsvView.setData(rsvModels, allRoomTitles);
        }
    }


    @OnClick(R.id.tv_title)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The picker's selection goes to RsvStoreSwitchListener, which is given this
                // fragment.
                OptionsPickerView<Store> storeChooser = new OptionsPickerBuilder(getContext(), new RsvStoreSwitchListener(this))
                        .setTitleText("切换门店")
                        .setTitleColor(ContextCompat.getColor(getContext(), R.color.dialog))
                        .build();
                List<Store> stores = UserToken.getInstance().getLoginInfo().StoresList;
                // Stores fill the first column, and the null second and third columns leave a
                // single-column picker.
                storeChooser.setPicker(stores, null, null);
                storeChooser.show();
                break;
        }
    }

    @Override
    public void onCellClicked(RoomCell rsvModel) {
        Bundle bundle = new Bundle();
        // The order id is sent as a string extra under "orderId", so id 1005 travels as "1005".
        bundle.putString("orderId", rsvModel.getOrderId() + "");
        launchActivityWithBundle(OrderDetailActivity.class, bundle);
    }


    /**
     * 添加入住时需要的门店信息和订单信息
     *
     * @param row {@link #dateBeans} 的下标
     * @param col 起订日期
     */
    @Override
    public void onAddOrderClicked(int row, int col) {
        Intent intent = new Intent(getContext(), AddOrderActivity.class);
        // Passes the raw entry at that row from the latest response, so this must run after
        // showHouseOrders has filled dateBeans.
        intent.putExtra("houseorder", dateBeans.get(row));
        intent.putExtra("col", col);
        startActivity(intent);
        GsManager.getInstance().onEvent("新增入住",null);
    }

}
