/*
 * Binds one house row for the rent-status list: address, room number fh, a status tag chosen from
 * fwrzzt codes 0, 1 and 2, and a lock icon that depends on whether zhsbh is set. With no tenants
 * the row shows an add layout; otherwise it shows the stay's start, night count and end.
 */
package app.house.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

public class RentStatusAdapter extends ItemAdapter<HousesInfo, BaseViewHolder> {
    public RentStatusAdapter() {
        super(R.layout.rv_item_rent_status);
    }

    @Override
    public void convert(BaseViewHolder helper, HousesInfo item) {

        helper.setText(R.id.tv_item_address, item.fwdz);

        if ("0".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_rent_status, "已预定");
            helper.getView(R.id.tv_item_rent_status).setBackgroundResource(R.mipmap.icon_tag_reserved);
        } else if ("1".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_rent_status, "入住中");
            helper.getView(R.id.tv_item_rent_status).setBackgroundResource(R.mipmap.icon_tag_date);
        } else if ("2".equals(item.fwrzzt)) {
            helper.setText(R.id.tv_item_rent_status, "未入住");
            helper.getView(R.id.tv_item_rent_status).setBackgroundResource(R.mipmap.icon_tag_vacant);
        }
        helper.setText(R.id.tv_item_room, item.fh);

        ImageView lockState = helper.getView(R.id.iv_item_lock_state);
        if (!TextUtils.isEmpty(item.zhsbh)) {
            lockState.setImageResource(R.mipmap.iv_has_lock);   //锁已绑定
        } else {
            lockState.setImageResource(R.mipmap.icon_hint);
        }
        ConstraintLayout orderAddLayout = helper.getView(R.id.cl_order_add);
        ConstraintLayout orderInfoLayout = helper.getView(R.id.cl_order_info);
        // A null tenant list is treated the same as an empty one.
        if (item.tenantList == null || item.tenantList.size() == 0) {
            // 新增租客信息状态：新增布局展示，信息布局隐藏
            orderAddLayout.setVisibility(View.VISIBLE);
            orderInfoLayout.setVisibility(View.GONE);
            // The add button's click is registered only in this branch, where its layout is
            // visible.
            helper.addOnClickListener(R.id.tv_order_add);
        } else {
            // 查看租客信息：新增布局隐藏，信息布局展示
            orderAddLayout.setVisibility(View.GONE);
            orderInfoLayout.setVisibility(View.VISIBLE);
            TextView tvStartTime = helper.getView(R.id.tv_start_time);
            TextView tvTotalNight = helper.getView(R.id.tv_total_night);
            TextView tvEndTime = helper.getView(R.id.tv_end_time);
            tvStartTime.setText(item.rzsj);
            // rzts is joined with the nights suffix as it is, e.g. rzts 3 shows "3晚".
            tvTotalNight.setText(item.rzts + "晚");
            tvEndTime.setText(item.ldsj);
        }


    }
}
