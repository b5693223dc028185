/*
 * Forwards a tap on a room row of the nested list to onHouseClick of the owning HouseAdapter's
 * listener, casting the tapped item to HousesInfo. It does nothing while no listener is set, and
 * the listener is looked up again on every tap.
 */
package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import recycler.ItemAdapter;

public class HouseItemClickListener implements ItemAdapter.ItemClickListener {
    public final HouseAdapter adapter;

    public HouseItemClickListener(HouseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(ItemAdapter adapter, View view, int position) {
        if (HouseAdapter.getListener(this.adapter) != null) {
            HouseAdapter.getListener(this.adapter).onHouseClick((HousesInfo) adapter.getItem
                    (position));
        }
    }
}
