/*
 * Binds one tenant row with name, phone and ID number, plus a registration tag from rzbz: 1 hides
 * the delete view and 2 shows it. Delete clicks reach the listener given to the constructor
 * through TenantDeleteClickListener, which reads it via getListener.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.List;

public class TenantListAdapter extends ItemAdapter<HousesInfo.TenantsInfo, BaseViewHolder> {
    public Context context;
    public OnTenantClickListener listener;

    public TenantListAdapter(Context context, int layoutResId, @Nullable List<HousesInfo.TenantsInfo> data, OnTenantClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, HousesInfo.TenantsInfo item) {

        helper.setText(R.id.tv_item_name, item.zkxm);
        helper.setText(R.id.tv_item_phone, "手机号码：" + item.lxdh);
        helper.setText(R.id.tv_item_number, "二代身份证：" + item.zjhm);

        // 认证标志  1:已登记 2:未登记
        if ("1".equals(item.rzbz)) {
            helper.setText(R.id.tagView, "已登记");
            helper.getView(R.id.tv_item_delete).setVisibility(View.GONE);
            helper.getView(R.id.tagView).setBackgroundResource(R.mipmap.icon_tag_verify);
        } else if ("2".equals(item.rzbz)) {
            helper.setText(R.id.tagView, "未登记");
            helper.getView(R.id.tv_item_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tagView).setBackgroundResource(R.mipmap.icon_tag_not_verify);
        }


        // A new listener is set on every bind, so a recycled row's delete view always refers to
        // the tenant now shown there. It is attached even when rzbz hides the view.
        helper.getView(R.id.tv_item_delete).setOnClickListener(new TenantDeleteClickListener(this,item));
    }

    /**
     * Static accessor through which TenantDeleteClickListener reads the listener at click time;
     * the result can be null.
     */
    public static OnTenantClickListener getListener(TenantListAdapter adapter) {
        return adapter.listener;
    }

    public interface OnTenantClickListener {
        void onTenantClick(HousesInfo.TenantsInfo tenant);
    }

}
