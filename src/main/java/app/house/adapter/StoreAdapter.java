/*
 * Binds a Store to a shop row: name, address, owner-only edit and delete buttons, and a tag for
 * the store the logged-in user has selected. When the selected store's row is bound, its jylx is
 * reported to StoreSelectListener, so this callback runs on each bind of that row, including
 * rebinds on scroll.
 */
package app.house.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import recycler.ItemAdapter;
import recycler.BaseViewHolder;

public class StoreAdapter extends ItemAdapter<Store, BaseViewHolder> {

    public interface StoreSelectListener{
        void onStoreTypeChanged(int type);
    }

    public StoreSelectListener listener;

    public StoreAdapter() {
        super(R.layout.item_shop);
    }

    public StoreSelectListener getListener() {
        return listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Store item){
        helper.setText(R.id.item_tenant_name, item.mdmc);
        // An empty address clears the text, so a recycled row shows no earlier store's address.
        if (!TextUtils.isEmpty(item.mdxxdz)) {
            helper.setText(R.id.txt_store_address, "地址：" + item.mdxxdz);
        } else {
            helper.setText(R.id.txt_store_address, "");
        }
        // Only jylx 1 shows edit and delete and registers them as child clicks for the adapter's
        // child-click listener; any other value hides both.
        if (item.jylx == 1) {
            helper.getView(R.id.btn_modify).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_del).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_modify);
            helper.addOnClickListener(R.id.btn_del);
        } else {
            helper.getView(R.id.btn_modify).setVisibility(View.GONE);
            helper.getView(R.id.btn_del).setVisibility(View.GONE);
        }
        TextView currentTag = helper.getView(R.id.txt_current);
        // Compares storesId with the current store in the login info held by UserToken.
        if (item.storesId == (UserToken.getInstance().getLoginInfo().currentStore.storesId)) {
            currentTag.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onStoreTypeChanged(item.jylx);
            }
        } else {
            currentTag.setVisibility(View.GONE);
        }
    }

    public void setListener(StoreSelectListener listener) {
        this.listener = listener;
    }
}
