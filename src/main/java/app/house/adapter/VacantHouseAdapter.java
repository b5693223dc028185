/*
 * Binds one vacant-house row: house number wyfbh, an address built from xzxq, fwdz and fh, and a
 * lock icon and label from zhsbh. The divider is hidden on the last row. The update icon is shown
 * and made clickable only when the current store's jylx is 1.
 */
package app.house.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.List;

public class VacantHouseAdapter extends ItemAdapter<HousesInfo, BaseViewHolder> {

    public VacantHouseAdapter() {
        super(R.layout.rv_item_vacant_house);
    }

    public VacantHouseAdapter(@Nullable List<HousesInfo> data) {
        super(R.layout.rv_item_vacant_house, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HousesInfo item) {

        helper.setText(R.id.tv_item_house_number, "房屋编号：" + item.wyfbh);

        // Strips the text up to and including the first 省 and stores the result back into
        // item.xzxq, so the item itself is changed.
        if (!TextUtils.isEmpty(item.xzxq) && item.xzxq.contains("省")) {
            item.xzxq = item.xzxq.substring(item.xzxq.indexOf("省") + 1);
        }
        // If fwdz already contains xzxq, fwdz is shown alone; with no xzxq, fwdz and fh are
        // joined. Otherwise all three are joined, e.g. xzxq "A区", fwdz "B路1号" and fh "101" give
        // "A区B路1号101".
        helper.setText(R.id.tv_item_vacant_address,
                !TextUtils.isEmpty(item.fwdz) && !TextUtils.isEmpty(item.xzxq) && item.fwdz.contains(item.xzxq) ?
                        item.fwdz : TextUtils.isEmpty(item.xzxq) ? item.fwdz + item.fh : item.xzxq + item.fwdz + item.fh);

        ImageView lockState = helper.getView(R.id.iv_item_lock_state);
        TextView tvLockState = helper.getView(R.id.tv_item_lock_state);
        lockState.setImageResource(TextUtils.isEmpty(item.zhsbh) ? R.mipmap.icon_hint : R.mipmap.iv_has_lock);
        tvLockState.setText(TextUtils.isEmpty(item.zhsbh) ? "非恒泰锁" : "恒泰锁");

        //如果是最后一条此分割线可不显示
        helper.getView(R.id.v_item_line).setVisibility(getData().indexOf(item) == getData().size() - 1 ? View.GONE : View.VISIBLE);
        if (UserToken.getInstance().getLoginInfo().currentStore.jylx == 1) {
            helper.getView(R.id.iv_item_update).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_item_update);
        } else {
            helper.getView(R.id.iv_item_update).setVisibility(View.GONE);
        }
    }
}
