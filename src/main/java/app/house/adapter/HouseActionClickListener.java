package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import recycler.ItemAdapter;

/**
 * Turns a tap on iv_item_update (the move button) inside a nested room list into onHouseAction. Other child ids are
 * ignored.
 */
public class HouseActionClickListener implements ItemAdapter.ItemChildClickListener {
    public final HouseAdapter adapter;

    public HouseActionClickListener(HouseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_update) {
            if (HouseAdapter.getListener(this.adapter) !=
                    null) {
                // position indexes the nested adapter that was clicked, whose items are
                // HousesInfo.
                HouseAdapter.getListener(this.adapter).onHouseAction((HousesInfo) adapter
                        .getItem(position));
            }
        }
    }
}
