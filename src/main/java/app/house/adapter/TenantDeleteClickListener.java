/*
 * Click handler for a tenant row's delete view. It looks up the owning adapter's listener at click
 * time and passes it the tenant captured at bind, and does nothing if no listener is set.
 */
package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

public class TenantDeleteClickListener implements View.OnClickListener {
    public final TenantListAdapter owner;
    public final HousesInfo.TenantsInfo tenant;

    public TenantDeleteClickListener(TenantListAdapter owner, HousesInfo.TenantsInfo tenantsInfo) {
        this.owner = owner;
        this.tenant = tenantsInfo;
    }

    @Override
    public void onClick(View v) {
        if (TenantListAdapter.getListener(owner) != null) {
            TenantListAdapter.getListener(owner).onTenantClick(tenant);
        }
    }
}
