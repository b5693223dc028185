/*
 * Form for adding a check-in on one house: pick check-in and check-out times, enter each tenant's
 * name and phone, then submit. initViews reads the HouseOrders.DateBean passed as "houseorder" and
 * builds one date picker shared by both date rows, and initData seeds a single blank tenant row.
 * The tenants list is written by the TenantFormAdapter callbacks and validated in onClick before
 * an AddOrderRequest goes to the presenter. After onOrderAdded a success dialog offers to send a
 * WeChat mini program message. Static accessors at the end let listener classes in other packages
 * read and set checkInDate, checkOutDate and other state.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import com.hwangjr.rxbus.RxBus;

import contract.OrderContract;

import bean.ApiDataBean;

import base.BasePresenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.house.adapter.TenantFormAdapter;
import app.presenter.OrderPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.OrderChangeEvent;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.AddOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.TenantsRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.bravira.shortrent.operator.widget.dialog.CustomAlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import addorder.DatePickerListener;
import addorder.CloseDialogListener;
import addorder.SendToTenantListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import util.AddressFormatter;
import util.DrawableUtil;
import util.IdCardValidator;
import util.KeyboardUtil;
import util.LogUtil;
import util.StringUtil;
import util.ToastUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import util.DateUtil;

public class AddOrderActivity extends BaseMvpActivity<OrderPresenter>
        implements TenantFormAdapter.TenantFormListener, OrderContract.OrderView {


    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvStartDate)
    public TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvOrderDayTime)
    public TextView tvOrderDayTime;
    @BindView(R.id.tvEndDate)
    public TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.rvPersonInfo)
    public RecyclerView rvPersonInfo;
    @BindView(R.id.tvTotalPerson)
    public TextView tvTotalPerson;
    @BindView(R.id.llAddPerson)
    public LinearLayout llAddPerson;
    @BindView(R.id.tvAddOrder)
    public TextView tvAddOrder;
    @BindView(R.id.startArrowImg)
    public ImageView startArrowImg;
    @BindView(R.id.endArrowImg)
    public ImageView endArrowImg;
    public TimePickerView datePicker;
    /**
     * Set from the intent in initViews; initData and onClick read its fields without a null check,
     * so the launching screen must supply the "houseorder" extra.
     */
    public HouseOrders.DateBean houseOrder;

    /**
     * One entry per tenant form row; the position passed to onNameChanged, onPhoneChanged and
     * onRoomClicked is used directly as an index here.
     */
    public List<TenantsRequest> tenants;
    public TenantFormAdapter tenantAdapter;
    /**
     * An empty string means no date has been chosen yet; onClick and showHousingCheck rely on that
     * emptiness check.
     */
    public String checkInDate = "";
    public String checkOutDate = "";
    /**
     * Built on the first successful order and reused afterwards.
     */
    public CustomAlertDialog alertDialog;
    public IWXAPI wxApi;

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "新增入住";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_order;
    }

    @Override
    public void initViews() {
        houseOrder = getIntent().getParcelableExtra("houseorder");
        initDatePicker();
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        tenants = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPersonInfo.setLayoutManager(linearLayoutManager);
        tenantAdapter = new TenantFormAdapter();
        rvPersonInfo.setAdapter(tenantAdapter);
        tenantAdapter.setListener(this);
        // The form starts with one blank tenant, matching onRoomClicked's rule that the last row
        // can't be removed.
        tenants.add(new TenantsRequest("", "", "0"));
        updateTotalPerson();
        tenantAdapter.setData(tenants);
        // The address line is composed from the house's fwdz, xzxq and fh.
        tvAddress.setText(AddressFormatter.format(houseOrder.fwdz, houseOrder.xzxq, houseOrder.fh));
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @OnClick({R.id.tvAddOrder, R.id.llStartDate, R.id.llEndDate, R.id.llAddPerson})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddPerson:
                //添加一个人
                tenantAdapter.addData(new TenantsRequest("", "", "0"));
                updateTotalPerson();
                break;
            case R.id.tvAddOrder:
                // Checks run in a fixed order: check-in date, check-out date, missing tenant
                // fields, tenant names, then per-row phone duplicates and validity. The first
                // failure shows a toast and stops without sending anything.
                if (StringUtil.isEmpty(checkInDate)) {
                    ToastUtil.show("请选择入住日期");
                    return;
                }
                if (StringUtil.isEmpty(checkOutDate)) {
                    ToastUtil.show("请选择退房日期");
                    return;
                }
                boolean needEnterMsg = false;
                boolean isNameError = false;
                // All rows are scanned before anything is reported, so a missing field wins over a
                // bad name: row 0 with a bad name and row 1 with an empty phone shows the fill-in
                // message.
                for (int i = 0; i < tenants.size(); i++) {
                    String name = tenants.get(i).getZkxm();
                    String phone = tenants.get(i).getLxdh();
                    if (StringUtil.isEmpty(name) || StringUtil.isEmpty(phone)) {
                        needEnterMsg = true;
                    }
                    boolean nameError = !IdCardValidator.isValidName(name);
                    if (nameError) {
                        isNameError = true;
                    }
                }
                if (needEnterMsg) {
                    ToastUtil.show("请填写完整的入住人信息");
                    return;
                }
                if (isNameError) {
                    ToastUtil.show("请填写正确的入住人姓名");
                    return;
                }

                // A shallow copy holding the same TenantsRequest objects, used only for the inner
                // comparison loop.
                List<TenantsRequest> tempTenants = new ArrayList<>();
                tempTenants.addAll(tenants);

                boolean hasSame = false;
                boolean isPhoneError = false;
                LogUtil.log("data",hasSame+"   start");
                // 检查后面的入住人是否有重复的电话号码
                for (int i = 0; i < tenants.size(); i++) {
                    String phone = tenants.get(i).getLxdh();
                    LogUtil.log("data",phone+"   start");
                    for (int j = i + 1; j < tempTenants.size(); j++) {
                        if (phone.equals(tempTenants.get(j).getLxdh())) {
                            LogUtil.log("data","hasSame");
                            hasSame = true;
                        }
                    }

                    isPhoneError = !IdCardValidator.isValidPhone(phone);
                    LogUtil.log("data",hasSame+"   end");

                    if (hasSame) {
                        ToastUtil.show("不能添加同样的电话号码");
                        return;
                    }

                    if (isPhoneError) {
                        ToastUtil.show("请填写正确的电话号码");
                        return;
                    }
                }
                // The request combines the logged-in operator and store with the house id, order
                // id, fh and fwdz from houseOrder; success comes back through onOrderAdded.
                AddOrderRequest request = new AddOrderRequest();
                request.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId());
                request.setStoresId(UserToken.getInstance().getLoginInfo().currentStore.storesId);
                request.setTenantsRequest(tenants);
                request.setRzsj(checkInDate);
                request.setLdsj(checkOutDate);
                request.setHouseId(houseOrder.houseId);
                request.setOrderId(houseOrder.orderId);
                request.setFh(houseOrder.fh);
                request.setFwdz(houseOrder.fwdz);
                presenter.addOrder(request);
                break;
            case R.id.llStartDate:
                KeyboardUtil.hideKeyboard(this);
                // The picker reopens at the previously chosen check-in when there is one;
                // otherwise it keeps the date it already shows.
                if (!TextUtils.isEmpty(checkInDate)) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(DateUtil.parse(checkInDate));
                    datePicker.setDate(selectedDate);
                }
                datePicker.show(view);
                break;
            case R.id.llEndDate:
                // A check-out can't be picked before a check-in, because its default is derived
                // from the check-in.
                if (TextUtils.isEmpty(checkInDate)) {
                    ToastUtil.show("请先选择入住日期");
                    return;
                }
                KeyboardUtil.hideKeyboard(this);
                Calendar calendar = Calendar.getInstance();
                // The default check-out is the next day at 12:00:00: a check-in on day N at 14:00
                // opens the picker at day N+1, 12:00.
                if (TextUtils.isEmpty(checkOutDate)) {
                    calendar.setTime(DateUtil.parse(checkInDate));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                } else {
                    calendar.setTime(DateUtil.parse(checkOutDate));
                }
                datePicker.setDate(calendar);
                // show(view) passes the clicked row to the picker, which hands it back with the
                // selection, so one picker can serve both the start and end rows.
                datePicker.show(view);
                break;
        }
    }

    /**
     * The intent's "col" value is a day offset from now. With col 0 the picker starts at the
     * current time. With col 2 it starts two days ahead at 14:00. The selectable range runs from
     * that start to one month after now. The type flags show month, day, hour and minute and hide
     * year and seconds.
     */
    private void initDatePicker() {

        Calendar selectedDate = Calendar.getInstance();
        int col = getIntent().getIntExtra("col", 0);

        Date date = DateUtil.dateFromNow(col, TimeConstants.DAY);
        if (col > 0) {
            date.setHours(14);
            date.setMinutes(0);
        }
        selectedDate.setTime(date);

        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        datePicker = new TimePickerBuilder(this, new DatePickerListener(this))
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "月", "日", "时", "分", "")
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.color_main))
                .setCancelColor(getResources().getColor(R.color.color_main))
                .isCyclic(false)
                .setTextColorOut(0xffbbbbbb)
                .setTextColorCenter(0xff333333)
                .setLineSpacingMultiplier(2.0F)
                .setDividerColor(0xffd8d8d8)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private void updateTotalPerson() {
        // The total shown is the size of the tenants list.
        tvTotalPerson.setText("" + tenants.size());
    }

    @Override
    public void onNameChanged(String value, int position) {
        // position indexes tenants directly, so adapter rows and list entries must stay in the
        // same order.
        tenants.get(position).setZkxm(value);
    }

    @Override
    public void onPhoneChanged(String value, int position) {
        tenants.get(position).setLxdh(value);
    }

    @Override
    public void onIdNumberChanged(String value, int position) {

    }

    @Override
    public void showHouseOrders(HouseOrders data) {

    }

    @Override
    public void showOrders(List<OrderInfo> data) {

    }

    @Override
    public void showOrder(OrderInfo orderData) {

    }

    @Override
    public void onOrderStatusUpdated(long id) {

    }

    @Override
    public void onTenantsUpdated(long id) {

    }

    @Override
    public void showOrdersError(String msg) {

    }

    @Override
    public void onOrderAdded(long orderId) {
        // OrderChangeEvent lets other RxBus subscribers reload their orders before the success
        // dialog appears.
        RxBus.get().post(new OrderChangeEvent());
        showSuccessDialog();
        GsManager.getInstance().onEvent("成功入住", null);
    }

    @Override
    public void onOrderUpdated() {

    }

    @Override
    public void showHousingCheck(List<ApiDataBean> orders) {
        // If any order already exists for the chosen period, both dates, the day count and the
        // time labels reset to the unpicked state and the end arrow hides; an empty or null list
        // shows the arrow.
        if (orders != null && orders.size() > 0) {
            ToastUtil.show("当前房屋在这个时间已有订单");
            checkOutDate = "";
            tvEndDate.setText("请选择日期");
            tvEndTime.setVisibility(View.INVISIBLE);

            checkInDate = "";
            tvStartDate.setText("请选择日期");
            tvStartTime.setVisibility(View.INVISIBLE);

            tvOrderDayTime.setText("0");
            endArrowImg.setVisibility(View.GONE);
        } else {
            endArrowImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRoomClicked(int position) {
        LogUtil.log("room", "onDelectClick:" + position);
        // The last remaining tenant can't be removed. Otherwise the row is removed from tenants
        // and the adapter gets the list again, so later rows shift to match their new indexes.
        if (tenants.size() == 1) {
            ToastUtil.show("至少添加一个人");
        } else {
            tenants.remove(position);
            tenantAdapter.setData(tenants);
            updateTotalPerson();
        }
    }

    private void showSuccessDialog() {
        // The close and send buttons are handled by listener classes that receive this activity.
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog.Builder(this)
                    .setDefaultStyle()
                    .setContentView(R.layout.dialog_success)
                    .setCancelable(false)
                    .setSize(800, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnClickListener(R.id.ll_close, new CloseDialogListener(this))
                    .setOnClickListener(R.id.tv_send, new SendToTenantListener(this))
                    .build();
        }
        alertDialog.show();
    }

    private void shareMiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/order/order";            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "在线前台租客端";                    // 小程序消息title
        msg.description = "";               // 小程序消息desc

        // The launcher icon is decoded, scaled to 300×240 for the thumbnail, and the decoded
        // original is recycled.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 300, 240, true);
        bmp.recycle();
        msg.thumbData = DrawableUtil.bitmapToBytes(thumbBmp, true);                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "miniProgram" followed by the current milliseconds, so each send
        // gets a distinct tag.
        req.transaction = createTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the message to a WeChat chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private String createTransaction(String type) {
        // A null type yields only the millisecond count; otherwise the type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 供外部监听器访问
    public static String getCheckInDate(AddOrderActivity activity) {
        return activity.checkInDate;
    }

    public static String getCheckOutDate(AddOrderActivity activity) {
        return activity.checkOutDate;
    }

    public static HouseOrders.DateBean getHouseOrder(AddOrderActivity activity) {
        return activity.houseOrder;
    }

    public static BasePresenter getPresenter(AddOrderActivity activity) {
        return activity.presenter;
    }

    public static CustomAlertDialog getAlertDialog(AddOrderActivity activity) {
        return activity.alertDialog;
    }

    public static void shareToMiniProgram(AddOrderActivity activity) {
        activity.shareMiniProgram();
    }

    /**
     * Returns the same string it stores, so callers can use it inline.
     */
    public static String setCheckInDate(AddOrderActivity activity, String date) {
        activity.checkInDate = date;
        return date;
    }

    public static String setCheckOutDate(AddOrderActivity activity, String date) {
        activity.checkOutDate = date;
        return date;
    }


}
