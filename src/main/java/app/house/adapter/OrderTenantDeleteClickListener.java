/*
 * Forwards a tap on a tenant row's delete control to onDelete of the TenantAdapter listener, with
 * the tenant captured when the row was bound; nothing happens while no listener is set.
 */
package app.house.adapter;

import android.view.View;

import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

public class OrderTenantDeleteClickListener implements View.OnClickListener {
    public final TenantAdapter adapter;
    public final OrderInfo.TenantsInfo tenant;

    public OrderTenantDeleteClickListener(TenantAdapter adapter, OrderInfo.TenantsInfo info) {
        this.adapter = adapter;
        this.tenant = info;
    }

    @Override
    public void onClick(View v) {
        if (TenantAdapter.getListener(adapter) != null) {
            TenantAdapter.getListener(adapter).onDelete(tenant);
        }
    }
}
