/*
 * Binds one house per row: address, a status label from fwrzzt, and the rzsj and ldsj dates. It
 * then fills a nested vertical list with that house's tenants through a new TenantListAdapter.
 * Tenant clicks from the nested list go to a TenantActionDelegate that holds this adapter.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.List;

public class HouseListAdapter extends ItemAdapter<HousesInfo, BaseViewHolder> {

    /**
     * Set only by the constructor that takes a Context; the list constructor leaves it null.
     * Either way it is passed on to each nested TenantListAdapter.
     */
    public Context context;

    public HouseListAdapter(int layoutResId, @Nullable List<HousesInfo> data) {
        super(layoutResId, data);
    }

    public HouseListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HousesInfo item) {

        helper.setText(R.id.tv_item_house_address, item.fwdz);
        // The raw fwrzzt value is written first, so a code other than 1, 2 or 3 stays visible as
        // it is; the known codes are replaced with their labels below.
        helper.setText(R.id.tv_item_status, item.fwrzzt);
        //房屋状态：1-待入住，2-入住中，3-未入住
        if ("1".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_status, "待入住");
        } else if ("2".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_status, "入住中");
        } else if ("3".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_status, "未入住");
        }

        // Joins the prefix, rzsj, a hyphen and ldsj exactly as they arrive, with no date
        // formatting.
        helper.setText(R.id.tv_item_date, "入离：" + item.rzsj + "-" + item.ldsj);

        boolean noTenant = item.tenantList == null || item.tenantList.size() == 0;

        // The no-tenant label shows when there are no tenants, and is INVISIBLE (space kept)
        // otherwise.
        helper.getView(R.id.tv_item_no_tenant).setVisibility(noTenant ? View.VISIBLE : View.INVISIBLE);

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // 优化
        recyclerView.setHasFixedSize(true);
        // A new layout manager and tenant adapter are made on every bind, so a recycled row never
        // keeps the previous house's tenant list.
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.VERTICAL, false));
        TenantListAdapter tenantListAdapter = new TenantListAdapter(context, R.layout.rv_item_tenant, item.tenantList,
                new TenantActionDelegate(this));


        recyclerView.setAdapter(tenantListAdapter);

    }
}
