/*
 * Exercises store management, which is opened from the Mine tab through openStores. Rows are
 * checked in two ways: through bound views with rowText on the "rv" list, and through the
 * adapter's Store items with listed. After adding, editing or deleting, the tests also check the
 * login info held by UserToken, so every change must reach both places. The district picker is
 * driven by tapping wheel item texts with tapText and then its btnSubmit. The delete test restarts
 * the backend from a seed edited in memory, so that one store owns no houses.
 */
package com.bravira.shortrent.operator.store;

import android.view.View;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import prefs.PreferenceHelper;
import server.BackendServer;
import util.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Store management: the list, adding (with the district picker), editing and the delete rules. */
public class StoresTest extends StoreScreens {

    /**
     * Assumes the Mine tab is already showing, so callers run openMine first.
     */
    private void openStores() throws Exception {
        app.tap("tv_store_manage").settle(500);
        assertEquals("StoreManageActivity", app.current().getClass().getSimpleName());
    }

    private String rowText(int position, int id) throws Exception {
        return ((TextView) row("rv", position).findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's item directly through StoreManageActivity's static getAdapter, bypassing
     * the row views.
     */
    private Store listed(int position) {
        return StoreManageActivity.getAdapter((StoreManageActivity) app.current()).getItem(position);
    }

    @Test
    public void listShowsOperatorsStoresWithCurrentMarked() throws Exception {
        openMine();
        openStores();
        assertEquals(2, rows("rv"));
        assertEquals("望京店", rowText(0, R.id.item_tenant_name));
        assertEquals("地址：望京街1号", rowText(0, R.id.txt_store_address));
        assertEquals("三里屯店", rowText(1, R.id.item_tenant_name));
        // Only the current store's row shows the current marker.
        assertEquals(View.VISIBLE, row("rv", 0).findViewById(R.id.txt_current).getVisibility());
        assertEquals(View.GONE, row("rv", 1).findViewById(R.id.txt_current).getVisibility());

        // A store without an address, bound to the recycled row of a store with one, shows no address.
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.find("rv");
        // The item is changed in place with no notify call. Only the manual rebind below redraws
        // it.
        listed(1).mdxxdz = "";
        StoreManageActivity.getAdapter((StoreManageActivity) app.current())
                .onBindViewHolder((recycler.BaseViewHolder) rv.findViewHolderForAdapterPosition(0), 1);
        // Binding an item with an empty address into a holder that showed an address must
        // overwrite the old text, not keep it.
        assertEquals("", rowText(0, R.id.txt_store_address));
    }

    @Test
    public void addStoreChecksFormPicksDistrictAndListsNewStore() throws Exception {
        openMine();
        openStores();
        tapTitleRight("title_bar");
        assertEquals("AddStoreActivity", app.current().getClass().getSimpleName());
        // Empty submits are refused in order: name, then district, then address.
        app.tap("btn_submit");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_name", "国贸店").tap("btn_submit");
        assertEquals("请选择行政辖区", ShadowToast.getTextOfLatestToast());
        // the picker's three wheels come from assets/province.json
        app.tap("tv_district");
        // Picking one province and then another keeps only the later choice. The result below
        // shows none of the first province.
        tapText("上海市");
        tapText("广东省");
        tapText("深圳市");
        tapText("福田区");
        app.tap("btnSubmit");
        // The province, city and district names are joined with no separator.
        assertEquals("广东省深圳市福田区", text("tv_district"));
        app.tap("btn_submit");
        assertEquals("请输入门店地址", ShadowToast.getTextOfLatestToast());
        app.type("et_address", "深南大道1号").tap("btn_submit").settle(500);
        assertTrue(app.texts().toString(), app.texts().contains("添加门店成功"));
        app.tap("alert_button_0").settle(800);
        assertEquals("StoreManageActivity", app.current().getClass().getSimpleName());
        assertEquals(3, rows("rv"));
        // The new store is appended at position 2 in the adapter, and at the same index in the
        // login's store list.
        assertEquals("国贸店", listed(2).mdmc);
        assertEquals("广东省深圳市福田区", listed(2).xzxq);
        assertEquals("深南大道1号", listed(2).mdxxdz);
        assertEquals("国贸店", info().StoresList.get(2).mdmc);
    }

    @Test
    public void editIsPrefilledAndSavedToListLoginAndTitle() throws Exception {
        openMine();
        openStores();
        // Row 0 is the current store, so saving its edit must also refresh everything that shows
        // the current store.
        tapInRow("rv", 0, "btn_modify");
        assertEquals("UpdateStoreActivity", app.current().getClass().getSimpleName());
        assertEquals("望京店", text("et_name"));
        assertEquals("望京街1号", text("et_address"));
        // The prefilled district text comes from the store's saved xzxq value.
        assertEquals("北京市朝阳区", text("tv_district"));
        app.type("et_name", "望京旗舰店").tap("tv_district");
        app.tap("btnSubmit");   // first entries: 北京市 / 北京市 / 东城区, the city named like its province once
        assertEquals("北京市东城区", text("tv_district"));
        app.tap("btn_save").settle(500);
        assertTrue(app.texts().toString(), app.texts().contains("保存成功"));
        app.tap("alert_button_0").settle(800);
        assertEquals("StoreManageActivity", app.current().getClass().getSimpleName());
        assertEquals("望京旗舰店", listed(0).mdmc);
        assertEquals("北京市东城区", listed(0).xzxq);
        // The edit reaches the current store, the login's store list, the main title and the Mine
        // header, not only the list row.
        assertEquals("望京旗舰店", info().currentStore.mdmc);
        assertEquals("北京市东城区", info().currentStore.xzxq);
        assertEquals("望京旗舰店", info().StoresList.get(0).mdmc);
        assertEquals("望京旗舰店", mainTitle());
        assertEquals("望京旗舰店", ((TextView) main.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void deleteRefusesLastStoreAndStoreWithHousesElseDeletesAndMovesCurrent() throws Exception {
        // 三里屯店 without its houses
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray houses = seed.getAsJsonArray("houses");
        // Houses are removed from the end backward, so each removal does not shift an element that
        // has not been visited yet.
        for (int i = houses.size() - 1; i >= 0; i--) {
            if (houses.get(i).getAsJsonObject().get("storesId").getAsLong() == 2) houses.remove(i);
        }
        server = new BackendServer(seed.toString(), new File("target/server-uploads"));
        server.start(8080);

        openMine();
        // Store 2 becomes current, so deleting it later must move the current store back to store
        // 1.
        switchStore("三里屯店");
        openStores();
        // Row 0 is store 1, which still has houses. It is refused with a toast before any confirm
        // dialog opens.
        tapInRow("rv", 0, "btn_del");
        assertEquals("请先将门店内的房屋移至其他门店", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());

        // The second row's 删除, as a finger finds it among the rows.
        app.tap("删除", 2).settle(500);
        // A store with no houses, while other stores exist, gets a confirm dialog.
        assertTrue(app.texts().toString(), app.texts().contains("确定要删除该门店吗?"));
        app.tap("alert_button_0").settle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("rv"));
        assertEquals(1, info().StoresList.size());
        // With store 2 gone, the remaining store 1 becomes current in memory, in the saved login,
        // in the preference and in the main title.
        assertEquals(1, info().currentStore.storesId);
        assertEquals(1, SpUtils.getLoginInfo().currentStore.storesId);
        assertEquals(1, PreferenceHelper.getInstance().getLong("PREVIOUS_LOGIN_STORE_ID"));
        assertEquals("望京店", mainTitle());

        tapInRow("rv", 0, "btn_del");
        // With one store left, deletion is refused with a toast and no dialog, and the row stays.
        assertEquals("至少得有一个门店", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        assertEquals(1, rows("rv"));
    }
}
