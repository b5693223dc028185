package listener;

import android.os.Bundle;

import com.bravira.shortrent.operator.model.bean.order.DeleteOrderTenantRequest;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.ui.activity.order.OrderDetailActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateTenateInfoActivity;

import app.house.adapter.TenantAdapter;

/**
 * Tenant row actions on the order detail. Edit opens UpdateTenateInfoActivity with the order id
 * (String, "orderId") and the tenant ("tenantInfo"). Delete sends the order id and the tenant's
 * tenaneId through the screen's presenter.
 */
public class TenantListener implements TenantAdapter.TenantActionListener {
    public final OrderDetailActivity activity;

    public TenantListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(OrderInfo.TenantsInfo tenantsInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", OrderDetailActivity.getOrderInfo(activity).orderId + "");
        bundle.putParcelable("tenantInfo", tenantsInfo);
        OrderDetailActivity.startActivity(activity, UpdateTenateInfoActivity.class, bundle);
    }

    @Override
    public void onDelete(OrderInfo.TenantsInfo tenantsInfo) {
        DeleteOrderTenantRequest request = new DeleteOrderTenantRequest();
        request.orderId = OrderDetailActivity.getOrderInfo(activity).orderId;
        request.tenantId = tenantsInfo.tenaneId;
        activity.presenter.deleteOrderTenant(request);
    }
}
