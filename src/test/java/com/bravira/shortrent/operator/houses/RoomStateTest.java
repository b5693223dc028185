/*
 * Reads the room-state grid that MainActivity's first tab shows after login, through fields of
 * RSVFragment and RSVView. sideContainer holds three texts per house, cellContainer holds 30 empty
 * day cells per house, and cellViews holds the order cells laid over them by layout margins.
 * cellAt turns those margins back into row, column and span. Tests edit the seed with reseed
 * before login, tap cells to reach the order screens, switch store and check the empty view; one
 * test builds an RSVView alone to check its header.
 */
package com.bravira.shortrent.operator.houses;

import android.view.View;
import android.widget.FrameLayout;

import com.bravira.roomstateview.RSVView;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import org.junit.Test;

import java.util.List;

import prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first tab's room-state grid: rows and order cells, taps on cells, the store picker, the empty view. */
public class RoomStateTest extends HouseScreens {

    private RSVFragment rsv() {
        // The fragment is looked up by type among MainActivity's fragments on each call, not held.
        for (androidx.fragment.app.Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RSVFragment) return (RSVFragment) f;
        }
        throw new AssertionError("no RSVFragment");
    }

    /** The order cell drawn for a house row (1-based) as {col, span} in day columns, or null. */
    private static int[] cellAt(RSVView grid, int row) {
        for (View cell : grid.cellViews) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cell.getLayoutParams();
            // Zero-based row is topMargin over cellHeight, so row 1 has topMargin 0; column is
            // leftMargin over columnWidth plus one, and span is width over columnWidth. With
            // leftMargin 0 and a width of two columns this gives {1, 2}. Only the first cell on a
            // row is returned.
            if (lp.topMargin / grid.cellHeight == row - 1) {
                return new int[]{lp.leftMargin / grid.columnWidth + 1, lp.width / grid.columnWidth};
            }
        }
        return null;
    }

    @Test
    public void gridShowsOneRowPerHouseAndOrderCellsOnTheirDays() throws Exception {
        login(PHONE);
        RSVView grid = rsv().mRsvView;
        List<String> side = texts(grid.sideContainer);
        // 101, 102, 201 in the seed's order, each with its address and lock state.
        assertEquals(9, side.size());
        assertEquals("101", side.get(0));
        assertTrue(side.get(1), side.get(1).endsWith("望京街1号101"));
        assertEquals("已装锁", side.get(2));
        assertEquals("102", side.get(3));
        assertEquals("201", side.get(6));
        // 30 days of empty cells per house, and one cell per live order (201's order ended before today).
        assertEquals(30 * 3 + 2, grid.cellContainer.getChildCount());
        // cellViews holds only the order cells, which cellContainer also counts, hence the added
        // 2.
        assertEquals(2, grid.cellViews.size());
        // 101: checked in yesterday, leaves in two days; 102: arrives today for one night.
        assertEquals("[1, 2]", java.util.Arrays.toString(cellAt(grid, 1)));
        assertEquals("[1, 1]", java.util.Arrays.toString(cellAt(grid, 2)));
        // 201's order has ended, so its row has no cell.
        assertEquals(null, cellAt(grid, 3));
        List<String> first = texts(grid.cellViews.get(0));
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("入住中", "陈晨", "部分登记", "共有2人")));
        assertTrue(texts(grid.cellViews.get(1)).toString(),
                texts(grid.cellViews.get(1)).containsAll(java.util.Arrays.asList("待入住", "孙丽", "未登记", "共有2人")));
        // A store with houses keeps the empty view hidden.
        assertEquals(View.GONE, rsv().empty_view.getVisibility());
    }

    @Test
    public void adapterSetBeforeTheDataBuildsTheHeaderToo() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The adapter is set on a grid that has no data; the head view and each date cell return a
        // TextView showing 房号, so 31 copies prove the head and all 30 date cells were built.
        RSVView grid = new RSVView(context);
        grid.setAdapter(new com.bravira.roomstateview.RSVAdapter(context) {
            @Override
            public View createHeadView() {
                android.widget.TextView head = new android.widget.TextView(context);
                head.setText("房号");
                return head;
            }

            @Override
            public View createDateCell(String weekTitle, String date, int height, boolean isToday) {
                return createHeadView();
            }
        });
        assertEquals(1 + 30, java.util.Collections.frequency(texts(grid), "房号"));
    }

    @Test
    public void firstTenantWithoutFlagAndARegisteredOneArePartlyRegistered() throws Exception {
        reseed(seed -> {
            // The first tenant loses rzbz and the second gets "1"; one registered tenant and one
            // with no flag must still read 部分登记.
            com.google.gson.JsonArray tenants = seed.getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonArray("tenantList");
            tenants.get(0).getAsJsonObject().remove("rzbz");
            tenants.get(1).getAsJsonObject().addProperty("rzbz", "1");
        });
        login(PHONE);
        assertTrue(texts(rsv().mRsvView.cellViews.get(0)).toString(), texts(rsv().mRsvView.cellViews.get(0)).contains("部分登记"));
    }

    @Test
    public void orderStartingTodayCoversAllItsNights() throws Exception {
        // The second order now leaves two days from today, so its cell starts in column 1 and
        // spans both nights.
        reseed(seed -> seed.getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("ldsj", "today+2"));
        login(PHONE);
        assertEquals("[1, 2]", java.util.Arrays.toString(cellAt(rsv().mRsvView, 2)));
    }

    @Test
    public void orderCellOpensTheOrderAndEmptyCellOpensAddOrderForThatHouseAndDay() throws Exception {
        login(PHONE);
        RSVView grid = rsv().mRsvView;
        // A touch on the screen where 102's order cell shows.
        View cell102 = ((FrameLayout) grid.cellViews.get(1)).getChildAt(0);
        int[] at = new int[2];
        cell102.getLocationOnScreen(at);
        app.tapAt(at[0] + cell102.getWidth() / 2f, at[1] + cell102.getHeight() / 2f).settle(500);
        assertEquals(OrderDetailActivity.class, app.current().getClass());
        // The order id comes as a string extra.
        assertEquals("2", app.current().getIntent().getStringExtra("orderId"));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("望京街1号102")));
        app.back();
        // House 201 (third row), three days from today.
        grid.cellContainer.getChildAt(2 * 30 + 3).performClick();
        app.settle(500);
        assertEquals(AddOrderActivity.class, app.current().getClass());
        HouseOrders.DateBean house = app.current().getIntent().getParcelableExtra("houseorder");
        assertEquals("201", house.fh);
        assertEquals(3, app.current().getIntent().getIntExtra("col", -1));
    }

    @Test
    public void titlePickerSwitchesStoreAndReloadsGrid() throws Exception {
        login(PHONE);
        rsv().tv_title.performClick();
        app.settle(300);
        assertTrue(app.texts().toString(), app.texts().contains("切换门店"));
        tapText("三里屯店");
        app.tap("btnSubmit").settle(1000);
        // The chosen store is kept in UserToken and its id 2 in PreferenceHelper, and the titles
        // of both the fragment and the title bar change.
        assertEquals("三里屯店", UserToken.getInstance().getLoginInfo().currentStore.mdmc);
        assertEquals(2L, PreferenceHelper.getInstance().getLong("PREVIOUS_LOGIN_STORE_ID"));
        assertEquals("三里屯店", rsv().tv_title.getText().toString());
        assertEquals("三里屯店", ((android.widget.TextView) ((MainActivity) app.current()).mTitleBar.getCenterCustomView()).getText().toString());
        List<String> side = texts(rsv().mRsvView.sideContainer);
        // The reloaded grid shows the other store's two houses, three texts each.
        assertEquals(6, side.size());
        assertEquals("A01", side.get(0));
        assertEquals("A02", side.get(3));
        // A01's order (checked in 3 days ago) ends today.
        assertEquals(1, rsv().mRsvView.cellViews.size());
    }

    @Test
    public void storeWithoutHousesShowsEmptyView() throws Exception {
        // Only houses outside store 1 are kept, so the store the login opens has none, and the
        // grid shows the empty view and no side rows.
        reseed(seed -> {
            com.google.gson.JsonArray others = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement h : seed.getAsJsonArray("houses")) {
                if (h.getAsJsonObject().get("storesId").getAsLong() != 1) others.add(h);
            }
            seed.add("houses", others);
        });
        login(PHONE);
        assertEquals(View.VISIBLE, rsv().empty_view.getVisibility());
        assertTrue(app.texts().toString(), app.texts().contains("暂无房态，快去添加房屋哦！"));
        assertEquals(0, rsv().mRsvView.sideContainer.getChildCount());
    }
}
