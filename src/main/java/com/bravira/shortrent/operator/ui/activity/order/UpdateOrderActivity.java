/*
 * Lets an operator change an existing order's check-in and check-out times, house and tenants.
 * initViews takes the OrderInfo from the intent, seeds checkInDate and checkOutDate, and builds
 * the shared time picker. initData reads orderInfo, so it depends on initViews having run; it
 * fills the views and copies the tenants into a list shown by TenantFormAdapter. Adapter callbacks
 * write name and phone edits back into that list. onClick gates each picker on ddzt, asks the
 * presenter for house orders, or submits an UpdateOrderRequest, and presenter results come back
 * through OrderView methods such as showHouseOrders and onOrderUpdated.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import contract.OrderContract;

import app.presenter.OrderPresenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.TenantsRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;

import listener.AlertItemListener;
import listener.DatePickerListener;
import listener.HouseSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.house.adapter.TenantFormAdapter;

import util.KeyboardUtil;
import util.AddressFormatter;
import util.IdCardValidator;
import util.LogUtil;
import util.StringUtil;
import util.ToastUtil;

import bean.ApiDataBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import util.DateUtil;

public class UpdateOrderActivity extends BaseMvpActivity<OrderPresenter>
        implements OrderContract.OrderView, TenantFormAdapter.TenantFormListener {
    @BindView(R.id.ll_add_tenants)
    public LinearLayout llAddPerson;//添加租客
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_start_date)
    public TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_date)
    public TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_total_day)
    public TextView tvOrderDayTime;
    @BindView(R.id.startArrowImg)
    public ImageView startArrowImg;
    @BindView(R.id.endArrowImg)
    public ImageView endArrowImg;
    @BindView(R.id.tv_total_person)
    public TextView tvTotalPerson;
    @BindView(R.id.rv_person_info)
    public RecyclerView rvPersonInfo;
    /**
     * Order being edited; submit copies houseId, fh, xzxq, fwdz and orderId from it as they stand
     * at submit time.
     */
    public OrderInfo orderInfo;
    /**
     * One picker serves both the start and end rows; each click sets the date it should open at
     * and passes the clicked view to show.
     */
    public TimePickerView timePicker;
    /**
     * Check-in time as rzsj plus a seconds field; an empty string means no check-in is chosen,
     * which blocks the end picker, the house lookup and submit.
     */
    public String checkInDate = "";
    /**
     * Check-out time built the same way from ldsj; empty means not chosen, and showHousingCheck
     * empties both dates together.
     */
    public String checkOutDate = "";
    public TenantFormAdapter tenantAdapter;
    /**
     * Working copy of the tenants: filled from orderInfo in initData, edited in place by
     * onNameChanged and onPhoneChanged, shrunk by onRoomClicked, and attached as is to the update
     * request.
     */
    public List<TenantsRequest> tenants = new ArrayList<>();


    @Override

    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // The extra under key orderinfo is required, because the next lines read its fields with
        // no null check.
        orderInfo = getIntent().getParcelableExtra("orderinfo");
        // Appending :00 adds seconds to the time, e.g. a time part 14:00 becomes 14:00:00; both
        // dates therefore start out non-empty.
        checkInDate = orderInfo.rzsj + ":00";
        checkOutDate = orderInfo.ldsj + ":00";
        // Runs after the dates are set because initTimePicker reads checkOutDate when ddzt is "2".
        initTimePicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_update;
    }

    @Override
    public String getTitleText() {
        return "修改入住";
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initData() {
        // If fwdz already contains a non-empty xzxq, fwdz is shown alone. Otherwise xzxq is
        // prefixed when non-empty, and fh is appended in both remaining cases.
        String address = !StringUtil.isEmpty(orderInfo.xzxq) && orderInfo.fwdz.contains(orderInfo.xzxq) ? orderInfo.fwdz : StringUtil.isEmpty(orderInfo.xzxq) ? orderInfo.fwdz + orderInfo.fh : orderInfo.xzxq + orderInfo.fwdz + orderInfo.fh;
        // Example: xzxq "A" with fwdz "A Rd 5" shows "A Rd 5"; xzxq "B", fwdz "Rd 5" and fh "301"
        // show "BRd 5301".
        tv_address.setText(address);
        // rzsj must hold a whitespace-separated time part, or index 1 throws
        // ArrayIndexOutOfBoundsException; the date label comes from ksrzsj, not from this split.
        String[] startArr = orderInfo.rzsj.split("\\s+");
        tvStartDate.setText(orderInfo.ksrzsj);
        tvStartTime.setText(startArr[1]);
        String[] endArr = orderInfo.ldsj.split("\\s+");
        // The end row mirrors the start row: the date label comes from jsrzsj and the time from
        // the second part of ldsj.
        tvEndDate.setText(orderInfo.jsrzsj);
        tvEndTime.setText(endArr[1]);
        tvOrderDayTime.setText(orderInfo.rzts);
        // Each TenantsInfo becomes a new TenantsRequest, so edits on this screen go to tenants and
        // not to orderInfo.tenantList; tenaneId is carried into tenantId.
        for (int i = 0; i < orderInfo.tenantList.size(); i++) {
            OrderInfo.TenantsInfo info = orderInfo.tenantList.get(i);
            TenantsRequest request = new TenantsRequest();
            request.tenantId = info.tenaneId;
            request.orderId = info.orderId;
            request.zkxm = info.zkxm;
            request.lxdh = info.lxdh;
            request.zjhm = info.zjhm;
            request.zjzl = info.zjzl;
            request.zklx = info.zklx;
            request.rzbz = info.rzbz;
            tenants.add(request);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPersonInfo.setLayoutManager(manager);
        tenantAdapter = new TenantFormAdapter();
        rvPersonInfo.setAdapter(tenantAdapter);
        tenantAdapter.setListener(this);
        tenantAdapter.setData(tenants);
        updateTenantCount();
        // The arrows mark which rows can be tapped: onClick opens the start picker only for ddzt
        // "1" and the end picker for ddzt "1" or "2".
        startArrowImg.setVisibility("1".equals(orderInfo.ddzt) ? View.VISIBLE : View.GONE);
        endArrowImg.setVisibility("1".equals(orderInfo.ddzt) || "2".equals(orderInfo.ddzt) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHousingCheck(List<ApiDataBean> list) {
        // Any non-empty list means the house already has an order in the chosen span; a null or
        // empty list leaves the dates untouched.
        if (list != null && list.size() > 0) {
            ToastUtil.show("当前房屋在这个时间已有订单");
            checkOutDate = "";
            tvEndDate.setText("请选择日期");
            // INVISIBLE rather than GONE keeps the time views' space. The day count drops to 0 and
            // both dates become empty, so they must be picked again before submit.
            tvEndTime.setVisibility(View.INVISIBLE);
            tvOrderDayTime.setText("0");
            checkInDate = "";
            tvStartDate.setText("请选择日期");
            tvStartTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHouseOrders(HouseOrders orders) {
        //选择房屋
        List<HouseOrders.DateBean> date = orders.date;
        // A null or empty list ends here with a toast, so the picker is never shown empty.
        if (date == null || date.size() == 0) {
            ToastUtil.show("当前没有可以切换的房屋列表");
            return;
        }
        // One label per DateBean, in list order, so the picker's selected index lines up with
        // orders.date; HouseSelectListener receives both.
        List<String> address = new ArrayList<>();
        for (int i = 0; i < orders.date.size(); i++) {
            HouseOrders.DateBean dateBean = orders.date.get(i);
            String s = AddressFormatter.format(dateBean.fwdz, dateBean.xzxq, dateBean.fh);
            address.add(s);
        }
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new HouseSelectListener(this, address, orders));
        pvOptions.setDividerColor(Color.parseColor("#999999"));
        OptionsPickerView<String> optionsPickerView = pvOptions.build();
        optionsPickerView.setPicker(address);
        optionsPickerView.show();
    }

    @Override
    public void onOrderUpdated() {
        // Confirms the update with a one-button alert; what the button does is left to
        // AlertItemListener.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setTitle("提示");
        builder.setMessage("修改成功");
        builder.setContext(this);
        builder.setStyle(AlertView.Style.Alert);
        builder.setOthers(new String[]{"确定"});
        builder.setOnItemClickListener(new AlertItemListener(this));
        new AlertView(builder).show();
    }

    @OnClick({R.id.tv_address, R.id.ll_add_tenants, R.id.submit, R.id.start, R.id.end})
    public void onClick(View view) {
        // Dispatches the five clickable ids; each branch checks its own preconditions and returns
        // with a toast when they fail.
        switch (view.getId()) {
            case R.id.end:
                //选择退房时间
                if ("1".equals(orderInfo.ddzt) || "2".equals(orderInfo.ddzt)) {
                    if (TextUtils.isEmpty(checkInDate)) {
                        ToastUtil.show("请先选择入住日期");
                        return;
                    }
                    KeyboardUtil.hideKeyboard(this);
                    Calendar calendar = Calendar.getInstance();
                    // With no check-out chosen, the picker opens at noon the day after check-in,
                    // e.g. check-in on the 3rd at 15:30 opens at the 4th at 12:00:00; milliseconds
                    // keep the parsed value.
                    if (TextUtils.isEmpty(checkOutDate)) {
                        calendar.setTime(DateUtil.parse(checkInDate));
                        calendar.add(Calendar.DATE, 1);//入住时间加一天
                        calendar.set(Calendar.HOUR_OF_DAY, 12);//设置为12点
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                    } else {
                        calendar.setTime(DateUtil.parse(checkOutDate));
                    }
                    timePicker.setDate(calendar);
                    timePicker.show(view);
                }
                break;
            case R.id.tv_address:
                //选择房屋
                if (StringUtil.isEmpty(checkInDate)) {
                    ToastUtil.show("请选择入住日期");
                    return;
                }
                if (StringUtil.isEmpty(checkOutDate)) {
                    ToastUtil.show("请选择退房日期");
                    return;
                }
                GetHouseOrdersRequest orderRequest = new GetHouseOrdersRequest();
                // Asks for houses for the chosen span; the answer reaches showHouseOrders, which
                // offers them in a picker.
                orderRequest.fwrzzt = 3;
                // The operator id is turned into a string by concatenation; both ids come from the
                // logged-in session.
                orderRequest.hoperatorId = "" + UserToken.getInstance().getLoginInfo().hoperators.getId();
                orderRequest.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
                orderRequest.ksrq = checkInDate;
                orderRequest.jsrq = checkOutDate;
                presenter.getHouseOrders(orderRequest);
                break;
            case R.id.start: {
                // Only ddzt "1" allows a new check-in; for any other status the tap does nothing.
                if (!"1".equals(orderInfo.ddzt))
                    return;
                KeyboardUtil.hideKeyboard(this);
                // With no check-in chosen, the picker's date is not reset before it is shown.
                if (!TextUtils.isEmpty(checkInDate)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtil.parse(checkInDate));
                    timePicker.setDate(calendar);
                }
                timePicker.show(view);
            }
            break;
            case R.id.ll_add_tenants:
                // A blank tenant goes through the adapter; the count is then read from tenants,
                // not from the adapter.
                tenantAdapter.addData(new TenantsRequest("", "", "0"));
                updateTenantCount();
                break;
            case R.id.submit:
                //提交修改
                if (StringUtil.isEmpty(checkInDate)) {
                    ToastUtil.show("请选择入住日期");
                    return;
                }
                if (StringUtil.isEmpty(checkOutDate)) {
                    ToastUtil.show("请选择退房日期");
                    return;
                }
                // Checks run in this order: both dates, then any tenant with an empty zkxm or
                // lxdh, then name validity. namesValid stays true only when every zkxm passes
                // isValidName.
                boolean emptyItem = false, namesValid = true;
                // The loop never stops early, so both flags cover the whole list; the empty-field
                // message wins when both apply.
                for (int i = 0; i < tenants.size(); i++) {
                    String zkxm = tenants.get(i).getZkxm();
                    String lxdh = tenants.get(i).getLxdh();
                    if (StringUtil.isEmpty(zkxm) || StringUtil.isEmpty(lxdh)) {
                        emptyItem = true;
                    }
                    if (!IdCardValidator.isValidName(zkxm)) {
                        namesValid = false;
                    }
                }
                if (emptyItem) {
                    ToastUtil.show("请填写完整的入住人信息");
                    return;
                }
                if (!namesValid) {
                    ToastUtil.show("请填写正确的入住人姓名");
                    return;
                }
                // Each tenant's lxdh is compared only with later entries, so each pair is checked
                // once. A number counts as repeated when it equals a later entry's lxdh.
                List<TenantsRequest> temp = new ArrayList<>();
                // temp holds the same entries as tenants, so j scans the same list from i+1 on.
                temp.addAll(tenants);
                boolean hasSame = false;
                boolean phoneValid = true;
                LogUtil.log("data", hasSame + "   start");
                for (int i = 0; i < tenants.size(); i++) {
                    //判断是否与其他的电话号码重复
                    String phone = tenants.get(i).getLxdh();
                    LogUtil.log("data", phone + "   start");
                    for (int j = i + 1; j < temp.size(); j++) {
                        //有相同号码
                        if (phone.equals(temp.get(j).getLxdh())) {
                            LogUtil.log("data", "hasSame");
                            hasSame = true;
                        }
                    }
                    // Within one i, a duplicate is reported before an invalid phone, and the loop
                    // returns at the first i with either; e.g. phones "bad", "x", "x" report the
                    // invalid phone at i = 0 before the pair at 1 and 2 is reached.
                    if (!IdCardValidator.isValidPhone(phone)) {
                        phoneValid = false;
                    }
                    LogUtil.log("data", hasSame + "   end");
                    if (hasSame) {
                        ToastUtil.show("不能添加同样的电话号码");
                        return;
                    }
                    if (!phoneValid) {
                        ToastUtil.show("请填写正确的电话号码");
                        return;
                    }
                }
                // Times come from checkInDate and checkOutDate, the house and address fields from
                // orderInfo, and the tenants list itself is attached.
                UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest();
                updateOrderRequest.houseId = orderInfo.houseId;
                updateOrderRequest.rzsj = checkInDate;
                updateOrderRequest.ldsj = checkOutDate;
                updateOrderRequest.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId();
                updateOrderRequest.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
                updateOrderRequest.fh = orderInfo.fh;
                updateOrderRequest.xzxq = orderInfo.xzxq;
                updateOrderRequest.fwdz = orderInfo.fwdz;
                updateOrderRequest.orderId = orderInfo.orderId;
                updateOrderRequest.tenantsRequest = tenants;
                presenter.updateOrder(updateOrderRequest);
                break;
        }
    }

    /**
     * Shows the size of tenants, so it must be called again after every add or removal.
     */
    private void updateTenantCount() {
        tvTotalPerson.setText("" + tenants.size());
    }

    /**
     * The range starts now, or at the current check-out when ddzt is "2" and one is set, and ends
     * one month from now.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        if ("2".equals(orderInfo.ddzt)) {
            if (!TextUtils.isEmpty(checkOutDate)) {
                selectedDate.setTime(DateUtil.parse(checkOutDate));
            }
        }
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);//设置最大时间为一个月时间
        // The six type flags and labels run year, month, day, hour, minute, second, so year and
        // seconds are hidden and the other wheels get their unit labels.
        timePicker = new TimePickerBuilder(this, new DatePickerListener(this))
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "月", "日", "时", "分", "")
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .isCyclic(false)
                .setTextColorOut(0xffbbbbbb)
                .setTextColorCenter(0xff333333)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(0xffd8d8d8)
                .setDecorView((ViewGroup) null)
                .build();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showOrder(OrderInfo info) {

    }

    @Override
    public void onTenantsUpdated(long id) {

    }

    @Override
    public void showOrders(List<OrderInfo> list) {

    }

    @Override
    public void onOrderStatusUpdated(long id) {
    }

    @Override
    public void onOrderAdded(long id) {


    }

    @Override
    public void onRoomClicked(int position) {
        //删除当前入住人
        if (tenants.size() == 1) {
            ToastUtil.show("至少添加一个人");
            return;
        }
        tenants.remove(position);
        tenantAdapter.setData(tenants);
        updateTenantCount();
    }

    @Override
    public void onPhoneChanged(String phone, int position) {
        // Writes straight into the TenantsRequest at position, which submit later validates;
        // position must be within tenants.
        TenantsRequest request = tenants.get(position);
        request.setLxdh(phone);
    }

    @Override
    public void onNameChanged(String text, int position) {
        // Same as onPhoneChanged but for zkxm, which submit checks for emptiness and validity.
        TenantsRequest request = tenants.get(position);
        request.setZkxm(text);
    }

    @Override
    public void onIdNumberChanged(String text, int position) {
    }
}
