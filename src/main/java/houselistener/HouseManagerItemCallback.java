/*
 * Handles the two per-house actions of the house manager list. A click opens HouseDetailActivity
 * with the HousesInfo under the extra key "house". The action button shows a picker of the
 * logged-in user's stores whose jylx is 1. MoveHouseStoreSelectListener receives this callback and
 * the house, and handles the chosen store.
 */
package houselistener;

import app.house.adapter.HouseAdapter;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.mine.HouseDetailActivity;
import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class HouseManagerItemCallback implements HouseAdapter.HouseListener {

    public final HouseManagerActivity activity;

    public HouseManagerItemCallback(HouseManagerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onHouseClick(HousesInfo house) {
        Intent intent = new Intent(activity, HouseDetailActivity.class);
        intent.putExtra("house", house);
        activity.startActivity(intent);
    }

    @Override
    public void onHouseAction(HousesInfo house) {
        List<Store> stores = new ArrayList<>();
        // This filter must match the one in MoveHouseStoreSelectListener. That listener maps the
        // picked index back by rebuilding the same list.
        for (Store store : UserToken.getInstance().getLoginInfo().StoresList) {
            if (store.jylx == 1) {
                stores.add(store);
            }
        }
        OptionsPickerView<Store> storeSelectElement = new OptionsPickerBuilder(activity, new MoveHouseStoreSelectListener(this, house))
                .setTitleText("选择门店")
                .setTitleColor(ContextCompat.getColor(activity, R.color.dialog))
                .build();
        storeSelectElement.setPicker(stores);
        storeSelectElement.show();
    }
}
