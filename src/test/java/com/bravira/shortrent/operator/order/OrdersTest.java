/*
 * Drives the operator app's order screens under Robolectric against a local stub backend, and
 * checks both what the views show and what the server then stores. Each test logs in and reaches a
 * screen through the tab bar, the room-state grid or a launched detail intent. It acts through
 * app.tap/type or direct performClick, and waits with app.settle so asynchronous loads finish
 * before any assertion. Server state is read back through order(id), whose ddzt field holds the
 * status as a string: in these tests 1 is pending, 2 checked in, 3 checked out and 4 cancelled.
 * The seeded data fixes the row counts, the house order and the id 5 given to the next new order.
 */
package com.bravira.shortrent.operator.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.roomstateview.RSVView;
import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateTenateInfoActivity;
import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment;
import com.bravira.shortrent.operator.ui.fragment.order.OrderListFragment;
import com.bravira.shortrent.operator.ui.fragment.order.OrderManageFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jpeng.jptabbar.JPTabBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The orders tab, the order detail and the add / change order and change tenant screens. */
@Config(qualifiers = "w400dp-h1400dp")
public class OrdersTest extends AppTest {

    /**
     * ISO date of today shifted by plus days, so day(-1) is yesterday; the seeded orders sit
     * relative to the run day, so every expected date is built this way.
     */
    private static String day(int plus) {
        return LocalDate.now().plusDays(plus).toString();
    }

    /** The order as the server now holds it. */
    private static JsonObject order(long id) throws Exception {
        // Asks the stub server directly instead of the app, so assertions see what was stored
        // rather than what a screen cached; try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:8080/APP/hoperators/getorder/" + id).openStream()) {
            // The body is a JSON envelope, and only its data member, the order itself, is
            // returned.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Status as its string form, for example "1" for a pending order and "2" once checked in.
     */
    private static String ddzt(long id) throws Exception {
        return order(id).get("ddzt").getAsString();
    }

    /** Opens the orders tab's sub-tab (0 全部, 1 今日入住, 2 今日退房) and returns its list. */
    private OrderListFragment tab(int index) throws Exception {
        ((JPTabBar) app.find("tab_bar")).tabs.get(1).performClick();
        // The orders page must attach before its sliding tab strip can be clicked, hence the pause
        // between the two clicks.
        app.settle(300);
        ((ViewGroup) app.find("sliding_tab")).getChildAt(index).performClick();
        // The list fragment is then found in the fragment tree: the orders page's children,
        // matched by orderStatus, which equals the sub-tab index here.
        app.settle(800);
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof OrderManageFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // The cast assumes every child of OrderManageFragment is an OrderListFragment; any
                // other child type would throw ClassCastException.
                if (((OrderListFragment) c).orderStatus == index) return (OrderListFragment) c;
            }
        }
        // Reached when no attached list has that status, for example before the orders page has
        // loaded.
        throw new AssertionError("no order tab " + index);
    }

    /**
     * One entry per attached row view, not per adapter item, so only rows laid out on screen
     * count; the class's tall screen qualifier leaves room for all seeded rows.
     */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /**
     * Depth-first, in layout order, keeping only non-empty TextView texts (EditText and Button
     * included); a view that is not VISIBLE drops its whole subtree, so hidden buttons and badges
     * never appear.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * index is the attached child index, which equals the adapter position only while the list is
     * unscrolled.
     */
    private View row(String listId, int index, int viewId) {
        return ((RecyclerView) app.find(listId)).getChildAt(index).findViewById(viewId);
    }

    /**
     * Sets both fields of one form row, then lets the main looper run briefly before the next tap.
     */
    private void fill(String listId, int index, String name, String phone) throws Exception {
        ((EditText) row(listId, index, R.id.et_name)).setText(name);
        ((EditText) row(listId, index, R.id.et_phone)).setText(phone);
        app.settle(100);
    }

    /** Text of a showing time picker's wheel (0 month, 1 day, 2 hour, 3 minute): item 0 above, 2 chosen, 4 below. */
    private TextView wheel(int wheel, int item) {
        // Walks fixed child positions: the content root's first child, its third child holding the
        // wheels, then one wheel and one of its item views.
        ViewGroup root = (ViewGroup) ((ViewGroup) app.dialog().findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) ((ViewGroup) ((ViewGroup) root.getChildAt(2)).getChildAt(wheel)).getChildAt(item);
    }

    /** Taps a button of the add form's success dialog (the lists reloading behind it show later loading dialogs). */
    private void tapSuccessDialog(int id) throws Exception {
        // The dialog is read through the activity's static accessor rather than app.dialog(),
        // since later loading dialogs would be found instead.
        android.app.Dialog success = AddOrderActivity.getAlertDialog((AddOrderActivity) app.current());
        assertTrue(success.isShowing());
        // The share text identifies it as the success dialog and not some other alert.
        assertTrue(texts(success.getWindow().getDecorView()).contains("发送给租客"));
        success.findViewById(id).performClick();
        app.settle(800);
        // Both buttons must close the dialog.
        assertTrue(!success.isShowing());
    }

    private void openOrder(long id) {
        // The detail screen takes the order id as a string extra.
        app.launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "" + id));
    }

    /** Taps the room-state grid's empty cell of the house row (0-based) on the day col from today. */
    private void tapEmptyCell(int row, int col) throws Exception {
        // Cells are laid out row by row with 30 day columns per house, so house row 2 on day 3 is
        // child 2*30+3 = 63.
        grid().cellContainer.getChildAt(row * 30 + col).performClick();
        app.settle(500);
        // Only an empty cell opens the add form, so this confirms the tap hit one.
        assertEquals(AddOrderActivity.class, app.current().getClass());
    }

    private RSVView grid() {
        // The room-state grid lives in the main activity's RSVFragment.
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RSVFragment) return ((RSVFragment) f).mRsvView;
        }
        throw new AssertionError("no RSVFragment");
    }

    @Test
    public void tabsListOrdersByFilterAndShowEmptyView() throws Exception {
        login(PHONE);
        // The all sub-tab holds every order of the logged-in store.
        List<List<String>> all = rows(tab(0).mRecyclerView);
        // 望京店's orders 1, 2, 4; the registration badge shows the tenants' state as text.
        assertEquals(3, all.size());
        assertTrue(all.get(0).toString(), all.get(0).containsAll(List.of("陈晨", "部分登记", "入住中", "办理退房", "2")));
        assertTrue(all.get(0).toString(), all.get(0).contains("入离：" + day(-1) + " 14:00-" + day(2) + " 12:00"));
        assertTrue(all.get(1).toString(), all.get(1).containsAll(List.of("孙丽", "未登记", "待入住")));
        // A checked-out row offers no check-in button.
        assertTrue(all.get(2).toString(), all.get(2).contains("已退房") && !all.get(2).contains("办理入住"));
        List<List<String>> checkIns = rows(tab(1).mRecyclerView);
        assertEquals(1, checkIns.size());
        assertTrue(checkIns.get(0).toString(), checkIns.get(0).contains("孙丽"));
        // The screen shows that page alone, not the 全部 page's order 1.
        assertTrue(app.texts(true).toString(), !app.texts(true).contains("陈晨"));
        // No order of this store leaves today.
        assertEquals(List.of(List.of("暂无订单，快去添加订单哦！")), rows(tab(2).mRecyclerView));
    }

    @Test
    public void rowButtonsCheckInAndOutAndTellOtherTabs() throws Exception {
        login(PHONE);
        // Before check-in the today-check-in tab holds exactly the pending order 2.
        assertEquals(1, rows(tab(1).mRecyclerView).size());
        RecyclerView list = tab(0).mRecyclerView;
        // The second row is pending order 2; its left button opens a check-in confirmation showing
        // dates, house and tenant.
        list.getChildAt(1).findViewById(R.id.btn_left).performClick();
        app.settle(300);
        assertTrue(app.texts().toString(), app.texts().contains(day(0) + " 14:00 - " + day(1) + " 12:00"));
        assertTrue(text("tv_house_address").endsWith("望京街1号102"));
        assertEquals("孙丽", text("tv_tenant"));
        app.tap("cancel");
        assertNull(app.dialog());
        // Cancelling the dialog sent nothing, so the status is unchanged.
        assertEquals("1", ddzt(2));
        list.getChildAt(1).findViewById(R.id.btn_left).performClick();
        app.settle(300);
        // Confirming sends the check-in, and the same row turns into the check-out state.
        app.tap("confirm").settle(800);
        assertEquals("2", ddzt(2));
        assertTrue(rows(list).get(1).toString(), rows(list).get(1).containsAll(List.of("入住中", "办理退房")));
        // OrderChangeEvent reloads the 今日入住 tab, which no longer holds the order.
        assertEquals(List.of(List.of("暂无订单，快去添加订单哦！")), rows(tab(1).mRecyclerView));
        // Switches back to the all tab so the held list is on screen again.
        tab(0);
        // Row 0 is the checked-in order 1; its left button now asks before checking out.
        list.getChildAt(0).findViewById(R.id.btn_left).performClick();
        app.settle(300);
        assertTrue(app.texts().toString(), app.texts().contains("确认要办理退房吗?"));
        app.tap("alert_button_0").settle(800);
        assertEquals("3", ddzt(1));
        assertTrue(rows(list).get(0).toString(), rows(list).get(0).contains("已退房"));
    }

    @Test
    public void rowOpensDetailWithDatesGuestsAndTenants() throws Exception {
        login(PHONE);
        // Tapping a row's body, not its buttons, opens the detail screen.
        tab(0).mRecyclerView.getChildAt(0).performClick();
        app.settle(800);
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertTrue(text("tv_address"), text("tv_address").endsWith("望京街1号101"));
        assertEquals("已入住", text("tv_order_status"));
        // Yesterday to the day after tomorrow gives 3 days; "2" is the guest count.
        assertEquals(List.of(day(-1), "14:00", day(2), "12:00", "3", "2"), List.of(text("tv_start_date"),
                text("tv_start_time"), text("tv_end_date"), text("tv_end_time"), text("tv_order_day_time"), text("tv_person_num")));
        // Cancelling is hidden, yet keeps its space, once the order is checked in.
        assertEquals(View.INVISIBLE, app.find("tv_cancel_order").getVisibility());
        assertEquals("办理退房", text("tv_order_in"));
        List<List<String>> tenants = rows((RecyclerView) app.find("rv_person_info"));
        // The ID number is shown masked; only the first four texts of the row are compared.
        assertEquals(List.of("陈晨", "已登记", "手机号码：13600136001", "二代身份证：110***********1234"), tenants.get(0).subList(0, 4));
        assertTrue(tenants.get(1).toString(), tenants.get(1).containsAll(List.of("刘洋", "未登记")));
        // Only an unregistered tenant's row offers the edit control.
        assertEquals(View.GONE, row("rv_person_info", 0, R.id.item_edit_layout).getVisibility());
        assertEquals(View.VISIBLE, row("rv_person_info", 1, R.id.item_edit_layout).getVisibility());
    }

    @Test
    public void detailAndChangeOfAHouseWithoutDistrictShowTheAddressWithItsRoom() throws Exception {
        // Restarts the stub server on a seed whose second house lacks its xzxq field, so the
        // address shown is street and room alone, on both detail and change screens.
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("houses").get(1).getAsJsonObject().remove("xzxq");
        server = new server.BackendServer(seed.toString(), new java.io.File("target/server-uploads"));
        server.start(8080);
        login(PHONE);
        openOrder(2);
        app.settle(800);
        assertEquals("望京街1号102", text("tv_address"));
        app.tap("tv_change_order");
        assertEquals("望京街1号102", text("tv_address"));
    }

    @Test
    public void detailChecksInThenOut() throws Exception {
        login(PHONE);
        openOrder(2);
        app.settle(800);
        assertEquals("预约中", text("tv_order_status"));
        // Check-in from the detail screen goes through a dialog that names the house and tenant.
        app.tap("tv_order_in");
        assertTrue(text("dci_address").endsWith("望京街1号102"));
        assertEquals("孙丽", text("dci_check_in_person"));
        app.tap("dci_ok").settle(800);
        assertEquals("2", ddzt(2));
        assertEquals("办理入住成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已入住", text("tv_order_status"));
        app.tap("tv_order_in").tap("alert_button_0").settle(800);
        assertEquals("3", ddzt(2));
        assertEquals("办理退房成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", text("tv_order_status"));
        // A completed order leaves no actions, so the bottom bar is gone.
        assertEquals(View.GONE, app.find("ll_bottom_btn").getVisibility());
    }

    @Test
    public void detailCancelsOrderOnlyOnConfirm() throws Exception {
        login(PHONE);
        openOrder(2);
        app.settle(800);
        // alert_cancel dismisses the cancel prompt without changing the server.
        app.tap("tv_cancel_order").tap("alert_cancel").settle(300);
        assertEquals("1", ddzt(2));
        app.tap("tv_cancel_order").tap("alert_button_0").settle(800);
        // A confirmed cancel sets status 4 and closes the detail screen back to the main activity.
        assertEquals("4", ddzt(2));
        assertEquals("取消入住成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void tenantEditChecksAndSavesNameAndPhone() throws Exception {
        login(PHONE);
        openOrder(1);
        app.settle(800);
        row("rv_person_info", 1, R.id.item_edit_layout).performClick();
        app.settle(300);
        assertEquals(UpdateTenateInfoActivity.class, app.current().getClass());
        assertEquals("刘洋", text("et_name"));
        // A 10-digit phone is refused.
        app.type("et_phone", "1360013600").tap("tv_update");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The phone is still invalid here, yet the name message shows, so the name is checked
        // before the phone.
        app.type("et_name", "Liu").tap("tv_update");
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_name", "刘洋洋").type("et_phone", "13600136009").tap("tv_update").settle(800);
        assertEquals("修改租客信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        // The server keeps the tenant name in zkxm and the phone in lxdh.
        JsonObject tenant = order(1).getAsJsonArray("tenantList").get(1).getAsJsonObject();
        assertEquals("刘洋洋 13600136009", tenant.get("zkxm").getAsString() + " " + tenant.get("lxdh").getAsString());
        assertTrue(rows((RecyclerView) app.find("rv_person_info")).get(1).containsAll(List.of("刘洋洋", "手机号码：13600136009")));
    }

    @Test
    public void tenantDeleteRemovesThatTenantFromDetailAndServer() throws Exception {
        login(PHONE);
        openOrder(2);
        app.settle(800);
        assertEquals(2, ((RecyclerView) app.find("rv_person_info")).getChildCount());
        // The second row's delete control removes that tenant at once, with no confirmation.
        row("rv_person_info", 1, R.id.item_del_layout).performClick();
        app.settle(800);
        assertEquals("删除租客成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(2).getAsJsonArray("tenantList").size());
        List<List<String>> tenants = rows((RecyclerView) app.find("rv_person_info"));
        assertEquals(1, tenants.size());
        assertTrue(tenants.toString(), tenants.get(0).contains("孙丽"));
    }

    @Test
    public void addOrderFromEmptyCellWithTwoTenants() throws Exception {
        login(PHONE);
        // House 201, three days from today.
        tapEmptyCell(2, 3);
        assertTrue(text("tvAddress"), text("tvAddress").endsWith("望京街1号201"));
        // Submitting without dates is refused, and the end date cannot be picked before the start.
        app.tap("tvAddOrder");
        assertEquals("请选择入住日期", ShadowToast.getTextOfLatestToast());
        app.tap("llEndDate");
        assertEquals("请先选择入住日期", ShadowToast.getTextOfLatestToast());
        app.tap("llStartDate");
        // The picker starts at 14:00 on that day, the earliest it allows.
        assertEquals(LocalDate.now().plusDays(3).getDayOfMonth() + "日", wheel(1, 2).getText().toString());
        assertEquals("", wheel(1, 0).getText().toString());
        assertEquals("14时", wheel(2, 2).getText().toString());
        // Accepting both pickers' defaults gives one night, ending at 12:00 the next day.
        app.tap("btnSubmit").tap("llEndDate").tap("btnSubmit").settle(500);
        assertEquals(List.of(day(3), "14:00", day(4), "12:00", "1"), List.of(text("tvStartDate"), text("tvStartTime"),
                text("tvEndDate"), text("tvEndTime"), text("tvOrderDayTime")));
        assertEquals(View.VISIBLE, app.find("endArrowImg").getVisibility());
        // An empty phone makes the row incomplete.
        fill("rvPersonInfo", 0, "王芳", "");
        app.tap("tvAddOrder");
        assertEquals("请填写完整的入住人信息", ShadowToast.getTextOfLatestToast());
        // Adding a guest row raises the count to 2.
        app.tap("llAddPerson");
        assertEquals("2", text("tvTotalPerson"));
        fill("rvPersonInfo", 0, "王芳", "13700000001");
        fill("rvPersonInfo", 1, "李雷", "13700000001");
        app.tap("tvAddOrder");
        // Two rows with one phone number are refused.
        assertEquals("不能添加同样的电话号码", ShadowToast.getTextOfLatestToast());
        fill("rvPersonInfo", 1, "李雷", "1370000000");
        app.tap("tvAddOrder");
        // The 10-digit number is refused once the duplicate is gone.
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        fill("rvPersonInfo", 1, "李雷", "13700000002");
        app.tap("tvAddOrder").settle(800);
        // New order 5 is stored with house 3, status 1 and 2 guests.
        JsonObject added = order(5);
        assertEquals("3 1 2", added.get("houseId").getAsString() + " " + added.get("ddzt").getAsString() + " " + added.get("rzrs").getAsString());
        assertEquals(day(3) + " 14:00", added.get("rzsj").getAsString());
        tapSuccessDialog(R.id.ll_close);
        assertEquals(MainActivity.class, app.current().getClass());
        // The grid reloads on the order event: 201 now has an order cell.
        assertEquals(3, grid().cellViews.size());
        assertEquals(4, rows(tab(0).mRecyclerView).size());
    }

    @Test
    public void takenDatesAreClearedAndAnotherDayIsAdded() throws Exception {
        login(PHONE);
        // House 101 is taken until noon the day after tomorrow.
        tapEmptyCell(0, 1);
        app.tap("llStartDate").tap("btnSubmit").tap("llEndDate").tap("btnSubmit").settle(500);
        assertEquals("当前房屋在这个时间已有订单", ShadowToast.getTextOfLatestToast());
        // The clash clears both dates and resets the day count to 0.
        assertEquals(List.of("请选择日期", "请选择日期", "0"), List.of(text("tvStartDate"), text("tvEndDate"), text("tvOrderDayTime")));
        app.tap("tvAddOrder");
        assertEquals("请选择入住日期", ShadowToast.getTextOfLatestToast());
        app.back();
        // The day after tomorrow starts at 14:00, after that noon check-out, so it is free.
        tapEmptyCell(0, 2);
        app.tap("llStartDate").tap("btnSubmit").tap("llEndDate").tap("btnSubmit").settle(500);
        assertEquals(day(2), text("tvStartDate"));
        fill("rvPersonInfo", 0, "王芳", "13700000001");
        app.tap("tvAddOrder").settle(800);
        // House 1 is the first grid row.
        assertEquals("1", order(5).get("houseId").getAsString());
        // 发送给租客: shares to WeChat (absent here) and closes the form.
        tapSuccessDialog(R.id.tv_send);
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void changeOrderRowOfRegisteredGuestRecycledForAnotherGuestCanBeTyped() throws Exception {
        login(PHONE);
        openOrder(1);
        app.settle(800);
        app.tap("tv_change_order");
        RecyclerView list = (RecyclerView) app.find("rv_person_info");
        // 陈晨 is registered: the row cannot be typed in; 刘洋 is not.
        assertTrue(!row("rv_person_info", 0, R.id.et_name).isFocusable());
        ((app.house.adapter.TenantFormAdapter) list.getAdapter())
                .onBindViewHolder((recycler.BaseViewHolder) list.findViewHolderForAdapterPosition(0), 1);
        // Binding must reset focusability, or the reused view would stay locked.
        assertTrue(row("rv_person_info", 0, R.id.et_name).isFocusable());
        assertTrue(row("rv_person_info", 0, R.id.et_phone).isFocusableInTouchMode());
    }

    @Test
    public void changeOrderWithoutASavedGuestRemovesHerFromTheOrder() throws Exception {
        login(PHONE);
        openOrder(2);
        app.settle(800);
        app.tap("tv_change_order");
        // The row's room_info_layout removes that guest from the form.
        row("rv_person_info", 1, R.id.room_info_layout).performClick();
        app.settle(300);
        app.tap("submit").settle(800);
        assertTrue(app.texts().toString(), app.texts().contains("修改成功"));
        // The removed guest, never saved, is gone from the stored order.
        assertEquals(1, order(2).getAsJsonArray("tenantList").size());
    }

    @Test
    public void changeOrderTimesHouseAndTenants() throws Exception {
        login(PHONE);
        openOrder(2);
        app.settle(800);
        app.tap("tv_change_order");
        assertEquals(UpdateOrderActivity.class, app.current().getClass());
        // One night, two guests.
        assertEquals(List.of(day(0), day(1), "1", "2"), List.of(text("tv_start_date"), text("tv_end_date"),
                text("tv_total_day"), text("tv_total_person")));
        // Check-out an hour later: the order's own dates are no conflict.
        app.tap("end");
        // Item 4 is the hour below the chosen 12, so tapping it picks 13.
        wheel(2, 4).performClick();
        app.tap("btnSubmit").settle(500);
        assertEquals("13:00", text("tv_end_time"));
        assertEquals(day(1), text("tv_end_date"));
        // Only 201 is free then.
        app.tap("tv_address").settle(500);
        // The chosen item is the only free house, with an empty slot below it.
        assertTrue(wheel(0, 2).getText().toString().endsWith("望京街1号201"));
        assertEquals("", wheel(0, 4).getText().toString());
        app.tap("btnSubmit");
        assertTrue(text("tv_address").endsWith("望京街1号201"));
        // Two adds take the count from 2 to 4, and removing row 3 brings it to 3.
        app.tap("ll_add_tenants").tap("ll_add_tenants");
        assertEquals("4", text("tv_total_person"));
        row("rv_person_info", 3, R.id.room_info_layout).performClick();
        app.settle(300);
        assertEquals("3", text("tv_total_person"));
        // Row 2 is the first added blank row, filled so it can be saved.
        fill("rv_person_info", 2, "韩梅梅", "13700000003");
        app.tap("submit").settle(800);
        assertTrue(app.texts().toString(), app.texts().contains("修改成功"));
        JsonObject changed = order(2);
        // ldsj holds the departure time.
        assertEquals("3 " + day(1) + " 13:00 3", changed.get("houseId").getAsString() + " " + changed.get("ldsj").getAsString()
                + " " + changed.get("rzrs").getAsString());
        // The success alert's first button leads back to the detail screen, which reloads the
        // change.
        app.tap("alert_button_0").settle(800);
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        assertTrue(text("tv_address").endsWith("望京街1号201"));
        assertEquals(List.of("13:00", "3"), List.of(text("tv_end_time"), text("tv_person_num")));
        assertTrue(rows((RecyclerView) app.find("rv_person_info")).get(2).contains("韩梅梅"));
    }
}
