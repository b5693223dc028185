/*
 * Tenant-click callback that HouseListAdapter gives to each nested TenantListAdapter; it keeps a
 * reference to that house adapter.
 */
package app.house.adapter;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

public class TenantActionDelegate implements TenantListAdapter.OnTenantClickListener {

    public final HouseListAdapter houseAdapter;

    public TenantActionDelegate(HouseListAdapter houseAdapter) {
        this.houseAdapter = houseAdapter;
    }

    @Override
    public void onTenantClick(HousesInfo.TenantsInfo tenant) {

    }
}
