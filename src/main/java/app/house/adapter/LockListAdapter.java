/*
 * Binds one lock row: a display address built from xzxq, fwdz and fh, the fh as title, and a check
 * button whose click is registered with addOnClickListener. A row with no zhsbh shows the
 * not-bound tag and has the button disabled.
 */
package app.house.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import util.StringUtil;

public class LockListAdapter extends ItemAdapter<LockListResponseBean, BaseViewHolder> {

    public LockListAdapter() {
        super(R.layout.item_lock_check, null);
    }

    @Override
    public void convert(BaseViewHolder helper, LockListResponseBean item) {

        // Drops everything up to and including the first 省 and writes the rest back into the item,
        // e.g. "X省Y市" becomes "Y市". The item itself is changed, not only the displayed text.
        if (!TextUtils.isEmpty(item.getXzxq()) && item.getXzxq().contains("省")) {
            item.setXzxq(item.getXzxq().substring(item.getXzxq().indexOf("省") + 1));
        }
        // When xzxq is missing or fwdz already contains it, fwdz is used alone. When
        // StringUtil.isSpecialRegion accepts xzxq, xzxq is left out. Otherwise xzxq, fwdz and fh
        // are joined.
        String address = item.getXzxq() == null || item.getFwdz().contains(item.getXzxq())
                ? item.getFwdz() : StringUtil.isSpecialRegion(item.getXzxq()) ?
                item.getFwdz() + item.getFh() : item.getXzxq() + item.getFwdz() + item.getFh();
        helper.setText(R.id.tv_item_address, address);
        helper.setText(R.id.tv_item_title, item.getFh());

        helper.addOnClickListener(R.id.btn_item_check_lock);

        // The tag and the button below use the same zhsbh check, so the tag shows exactly when the
        // button is disabled.
        TextView notBindTagView = helper.getView(R.id.tv_item_not_bind);
        notBindTagView.setVisibility(TextUtils.isEmpty(item.getZhsbh()) ? View.VISIBLE : View.GONE);

        Button btnCheckLock = helper.getView(R.id.btn_item_check_lock);
        btnCheckLock.setEnabled(!TextUtils.isEmpty(item.getZhsbh()));
    }
}
