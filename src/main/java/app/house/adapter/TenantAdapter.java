/*
 * Binds a tenant of an order to a row showing name, phone, masked ID number and registration
 * state. Edit and delete controls are shown only for unregistered tenants in select modes "1" and
 * "2". Their clicks go through TenantEditClickListener and OrderTenantDeleteClickListener to the
 * TenantActionListener passed to the constructor.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

import recycler.ItemAdapter;
import recycler.BaseViewHolder;
import util.StringUtil;

public class TenantAdapter extends ItemAdapter<OrderInfo.TenantsInfo, BaseViewHolder> {

    /**
     * Any value other than "1" or "2" hides edit and delete for unregistered tenants;
     * setSelectMode takes effect on the next bind.
     */
    public String selectMode = "1";
    public Context context;

    public interface TenantActionListener {
        void onEdit(OrderInfo.TenantsInfo tenantsInfo);

        void onDelete(OrderInfo.TenantsInfo tenantsInfo);
    }

    public TenantActionListener listener;

    public TenantAdapter(Context context, int layoutResId, @Nullable List<OrderInfo.TenantsInfo> data, TenantActionListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    public static TenantActionListener getListener(TenantAdapter adapter) {
        return adapter.listener;
    }

    public void setSelectMode(String type) {
        selectMode = type;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderInfo.TenantsInfo item){
        helper.setText(R.id.item_tenant_name,item.zkxm);//租客名称
        helper.setText(R.id.item_guest_phone,"手机号码：" + item.lxdh);//租客电话
        //租客身份证
        if(StringUtil.isEmpty(item.zjhm)) {
            helper.getView(R.id.item_guest_id).setVisibility(View.GONE);
        } else {
            String zjhm = item.zjhm;
            // Masking keeps the first 3 and last 4 characters. An 18-character number ending in x
            // or X is cut by substring; a 15-digit number gets 8 stars; an 18-digit one gets 11,
            // so "123456789012345678" becomes "123***********5678". If the regex does not match,
            // for example on other non-digits, or for any other length, the number is shown
            // unmasked.
            if((zjhm.endsWith("x")||zjhm.endsWith("X"))&&zjhm.length()==18){
                zjhm = zjhm.substring(0,3) + "***********" + zjhm.substring(14,18);
            }
            else if(item.zjhm.length() == 15){
                zjhm = item.zjhm.replaceAll("(\\d{3})\\d{8}(\\d{4})","$1********$2");
            }else if(item.zjhm.length() == 18){
                zjhm = item.zjhm.replaceAll("(\\d{3})\\d{11}(\\d{4})","$1***********$2");
            }
            helper.getView(R.id.item_guest_id).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_guest_id,"二代身份证："+zjhm);
        }
        // rzbz "1" always hides edit and delete. Values other than "1" and "2" change neither the
        // status text nor the controls.
        if ("1".equals(item.rzbz)) { // 已登记
            helper.setText(R.id.item_status,"已登记");
            helper.getView(R.id.item_edit_layout).setVisibility(View.GONE);

            helper.getView(R.id.item_del_layout).setVisibility(View.GONE);
            helper.getView(R.id.item_status).setBackgroundResource(R.drawable.shape_check_in);
        }else if("2".equals(item.rzbz)){ // 未登记
            helper.setText(R.id.item_status,"未登记");
            if(selectMode.equals("1")||selectMode.equals("2")) {
                helper.getView(R.id.item_edit_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_del_layout).setVisibility(View.VISIBLE);
            }
            else {
                helper.getView(R.id.item_edit_layout).setVisibility(View.GONE);
                helper.getView(R.id.item_del_layout).setVisibility(View.GONE);
            }
            helper.getView(R.id.item_status).setBackgroundResource(R.drawable.shape_not_check_in);
        }
        // Both listeners are set on every bind, whether or not the controls are visible, and
        // capture the current item.
        helper.getView(R.id.item_edit_layout).setOnClickListener(new TenantEditClickListener(this,item));
        helper.getView(R.id.item_del_layout).setOnClickListener(new OrderTenantDeleteClickListener(this,item));
    }
}
