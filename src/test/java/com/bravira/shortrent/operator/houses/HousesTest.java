/*
 * Checks the house screens through the running app: the manager list reached from the last main
 * tab, its detail, add and move flows, the home pager's status tabs with the date picker, and the
 * operator's house list. Several tests first call reseed to restart the backend with an edited
 * seed, so the edit has to happen before login. openHouseManager logs in and opens the manager,
 * and most tests start from the screen it leaves. Assertions read visible texts collected by the
 * app driver or by withText and texts from HouseScreens. HomeHost exists only to put HomeFragment
 * on screen for the tab test.
 */
package com.bravira.shortrent.operator.houses;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.activity.home.HouseListActivity;
import com.bravira.shortrent.operator.ui.activity.home.ReverseHouseActivity;
import com.bravira.shortrent.operator.ui.activity.home.SelectDateActivity;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.activity.mine.AddHouseActivity;
import com.bravira.shortrent.operator.ui.activity.mine.HouseDetailActivity;
import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;
import com.bravira.shortrent.operator.ui.fragment.HomeFragment;
import com.bravira.shortrent.operator.ui.fragment.houses.HouseStatusFragment;
import com.google.gson.JsonObject;
import com.oxandon.calendar.view.CalendarView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** House manager, detail, add and move; the home pager's status tabs and date range; the operator's house list. */
public class HousesTest extends HouseScreens {

    /** Hosts HomeFragment, which no screen of the app creates. */
    public static class HomeHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat activity is created with an
            // AppCompat theme.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            // The fragment needs a container with an id; commitNow attaches it synchronously, so
            // the test finds it at index 0 as soon as the activity is up.
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            setContentView(box);
            getSupportFragmentManager().beginTransaction().add(box.getId(), new HomeFragment()).commitNow();
        }
    }

    private void openHouseManager() throws Exception {
        login(PHONE);
        openTab(3);
        // The wait lets the store's house list load before callers read it.
        app.tap("tv_house_manager").settle(800);
        assertEquals(HouseManagerActivity.class, app.current().getClass());
    }

    private boolean shows(String suffix) {
        // Matches on the end because rows put other text before the address, so "朝阳区酒仙桥路8号301" is
        // found by its suffix.
        return app.texts().stream().anyMatch(t -> t.endsWith(suffix));
    }

    @Test
    public void managerListsStoreHousesAndDetailShowsTheirFields() throws Exception {
        openHouseManager();
        List<String> texts = app.texts();
        // Only the current store's houses are listed: WYA01 shows up only after switching to 三里屯店
        // in the move test.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("望京店", "房屋编号：WY101", "房屋编号：WY102", "房屋编号：WY201", "恒泰锁")));
        assertFalse(texts.toString(), texts.contains("房屋编号：WYA01"));
        tapText("房屋编号：WY201");
        assertEquals(HouseDetailActivity.class, app.current().getClass());
        // The detail fields are read by id in order: number, district, type, address and room.
        assertEquals(Arrays.asList("WY201", "北京市朝阳区", "普通住宅", "望京街1号", "201"), Arrays.asList(
                text("tv_house_no"), text("tv_district"), text("tv_house_type"), text("tv_house_address"), text("tv_house_fh")));
    }

    @Test
    public void houseWithoutDistrictIsListedWithItsRoomAndLock() throws Exception {
        // The second seeded house loses its district, and it must still show its address and room
        // in the manager and on tab 2.
        reseed(seed -> seed.getAsJsonArray("houses").get(1).getAsJsonObject().remove("xzxq"));
        openHouseManager();
        assertTrue(app.texts().toString(), app.texts().contains("望京街1号102"));
        app.back();
        openTab(2);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("102", "望京街1号")));
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void addHouseFormRefusesMissingFieldsThenAddsTwoHouses() throws Exception {
        openHouseManager();
        ((CommonTitleBar) app.find("title_bar")).getRightTextView().performClick();
        app.settle(800);
        assertEquals(AddHouseActivity.class, app.current().getClass());
        // Submitting the empty form is refused with the first missing field; the district picker
        // then takes three taps, the first two on the same name.
        tapText("确定");
        assertEquals("请选择行政辖区", ShadowToast.getTextOfLatestToast());
        tapText("行政辖区");
        app.tap("北京市");
        app.tap("北京市");
        app.tap("朝阳区");
        tapText("房屋类型");
        app.tap("自建房");
        tapText("确定");
        assertEquals("请输入房屋地址", ShadowToast.getTextOfLatestToast());
        typeInto("请输入详细地址，如：街道，楼牌号", "酒仙桥路8号");
        typeInto("输入房间号，如：1006", "301");
        // formElementAddHouse adds a second room row; typeInto then matches the new empty field by
        // its hint because the first one now shows 301, and the empty second room is refused until
        // 302 is typed.
        app.tap("formElementAddHouse");
        tapText("确定");
        assertEquals("请输入房间号", ShadowToast.getTextOfLatestToast());
        typeInto("输入房间号，如：1006", "302");
        tapText("确定");
        app.settle(800);
        // A success dialog is confirmed, and the manager then lists both new rooms, with the
        // district before the address, beside the existing WY201.
        assertTrue(app.texts().toString(), app.texts().contains("提交成功"));
        tapText("确定");
        app.settle(800);
        assertEquals(HouseManagerActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), shows("朝阳区酒仙桥路8号301") && shows("朝阳区酒仙桥路8号302"));
        assertTrue(shows("WY201"));
    }

    @Test
    public void moveHouseToOtherStoreShowsItThere() throws Exception {
        openHouseManager();
        View row = withText(app.current().getWindow().getDecorView(), "房屋编号：WY201");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_item_update).performClick();
        app.settle(300);
        assertTrue(app.texts().toString(), app.texts().contains("选择门店"));
        tapText("三里屯店");
        app.tap("btnSubmit").settle(1000);
        // After the move WY201 leaves this store's list while WY101 stays; switching to the other
        // store then shows WY201 beside WYA01.
        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());
        assertFalse(app.texts().toString(), shows("WY201"));
        assertTrue(shows("WY101"));
        app.back();
        app.tap("tv_store_switch");
        tapText("三里屯店");
        app.tap("btnSubmit").settle(800);
        app.tap("tv_house_manager").settle(800);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("三里屯店", "房屋编号：WYA01", "房屋编号：WY201")));
    }

    @Test
    public void homeTabsListHousesByStatusAndDateIconLeadsToTheChosenRange() throws Exception {
        // A booking of 201 three days ahead, so each tab has a house.
        reseed(seed -> {
            // A copy of the second seeded order keeps its other fields, so only the id, house and
            // dates differ.
            JsonObject o = seed.getAsJsonArray("orders").get(1).getAsJsonObject().deepCopy();
            o.addProperty("orderId", 5);
            o.addProperty("houseId", "3");
            o.addProperty("rzsj", "today+3");
            o.addProperty("ldsj", "today+4");
            seed.getAsJsonArray("orders").add(o);
        });
        login(PHONE);
        app.launch(HomeHost.class).settle(1000);
        HomeFragment home = (HomeFragment) ((AppCompatActivity) app.current()).getSupportFragmentManager().getFragments().get(0);
        // Expected rooms per tab, in tab order; tab 0 lists all three houses.
        String[] expected = {"[101, 102, 201]", "[201]", "[101]", "[102]"};
        for (int tab = 0; tab < 4; tab++) {
            tapText(HomeFragment.TAB_TITLES[tab]);
            assertEquals(tab, home.mViewPager.getCurrentItem());
            // The pager's child fragments can include pages of other tabs, so only the page whose
            // status equals the tab is checked.
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                HouseStatusFragment page = (HouseStatusFragment) f;
                if (page.status != tab) continue;
                List<String> rooms = new ArrayList<>();
                // Only attached rows are read, which is enough here because each list has at most
                // three.
                for (int i = 0; i < page.mRecyclerView.getChildCount(); i++) {
                    rooms.add(((TextView) page.mRecyclerView.getChildAt(i).findViewById(R.id.tv_item_room)).getText().toString());
                }
                assertEquals(HomeFragment.TAB_TITLES[tab], expected[tab], rooms.toString());
            }
        }
        app.tap("iv_select_date").settle(500);
        assertEquals(SelectDateActivity.class, app.current().getClass());
        // Tomorrow and three days ahead are picked; the result screen shows the first day at 14:00
        // and the last at 12:00.
        LocalDate from = LocalDate.now().plusDays(1), to = LocalDate.now().plusDays(3);
        tapDay(from);
        tapDay(to);
        app.tap("commonButton").settle(300);
        assertEquals(ReverseHouseActivity.class, app.current().getClass());
        assertEquals(from + " 14:00:00 - " + to + " 12:00:00", text("tv_select_date"));
    }

    /** Taps a day of the select-date calendar, scrolling to its month. */
    private void tapDay(LocalDate day) throws Exception {
        CalendarView calendar = (CalendarView) app.find("mCalendarView");
        // Adapter position of the day's month counted from the current month: a day in this month
        // gives 0, one in the next month gives 1.
        int month = (int) ChronoUnit.MONTHS.between(LocalDate.now().withDayOfMonth(1), day.withDayOfMonth(1));
        calendar.scrollToPosition(month);
        app.settle(100);
        // The holder exists only after scrolling to it and settling, which the two lines before
        // ensure.
        View item = calendar.findViewHolderForAdapterPosition(month).itemView;
        withText(item, String.valueOf(day.getDayOfMonth())).performClick();
        app.settle(100);
    }

    private List<String> row(RecyclerView list, int position) throws Exception {
        // Off-screen positions have no view holder, so the list scrolls there first.
        list.scrollToPosition(position);
        app.settle(100);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void houseListShowsOperatorHousesWithTenantsAndLogsOut() throws Exception {
        login(PHONE);
        app.launch(HouseListActivity.class).settle(1000);
        RecyclerView list = (RecyclerView) app.find("mRecyclerView");
        // Five rows, more than the current store's three, and the last one lies on the other
        // store's street.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).toString(), row(list, 0).containsAll(Arrays.asList("望京街1号", "入住中", "陈晨", "刘洋")));
        assertTrue(row(list, 1).toString(), row(list, 1).containsAll(Arrays.asList("待入住", "孙丽")));
        assertTrue(row(list, 2).toString(), row(list, 2).containsAll(Arrays.asList("未入住", "暂无住客")));
        // An occupied house shows its tenants and not the no-tenant text.
        assertTrue(row(list, 0).toString(), !row(list, 0).contains("暂无住客"));
        assertTrue(row(list, 4).toString(), row(list, 4).contains("三里屯路19号"));
        // Logout first asks for confirmation, and confirming returns to LoginActivity.
        app.tap("tv_logout");
        assertTrue(app.texts().toString(), app.texts().contains("确认要退出登录吗?"));
        tapText("确定");
        app.settle(300);
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
