/*
 * Binds an OrderInfo to an order card: address, tenant names, registration badge, order state with
 * its action button, stay dates and guest count. The button gets an OrderButtonClickListener
 * holding this adapter and the row's order; taps are reported through OrderClickListener, set by
 * setListener.
 */
package app.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;

import java.util.List;

import recycler.ItemAdapter;
import recycler.BaseViewHolder;
import util.AddressFormatter;
import util.StringUtil;

public class OrderAdapter extends ItemAdapter<OrderInfo, BaseViewHolder> {

    /**
     * convert reads status colors through this, and only the constructor taking a Context sets it.
     */
    public Context context;

    public interface OrderClickListener {
        void onOrderClick(OrderInfo orderInfo);
    }

    public OrderClickListener listener;

    public OrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public static OrderClickListener getListener(OrderAdapter adapter) {
        return adapter.listener;
    }

    public OrderAdapter(int layoutResId, @Nullable List<OrderInfo> data) {
        super(layoutResId, data);
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final OrderInfo item){
        // The address text is composed from three order fields by AddressFormatter.
        String address = AddressFormatter.format(item.fwdz, item.xzxq, item.fh);
        helper.setText(R.id.txt_address,address);

        // Several tenant names separated by ';' are shown with two spaces between them, so "A;B"
        // becomes "A  B". When zkxm is empty the name text is not set here, so the view keeps what
        // it showed before.
        if(!TextUtils.isEmpty(item.zkxm)) {
            //房客名称
            if(item.zkxm.contains(";"))
                helper.setText(R.id.txt_tenant_name,item.zkxm.replaceAll(";","  "));
            else
                helper.setText(R.id.txt_tenant_name,item.zkxm);
        }

        helper.setText(R.id.txt_status,item.getTelantStatus());
        // The badge background follows the status text: "已登记" gets the registered drawable, "未登记"
        // the unregistered one, and any other text, including null, the unknown one.
        if("已登记".equals(item.getTelantStatus())){
            helper.setBackgroundResource(R.id.txt_status,R.drawable.bg_hs_status);
        } else if ("未登记".equals(item.getTelantStatus())) {
            helper.setBackgroundResource(R.id.txt_status,R.drawable.bg_hs_un_status);
        }else{
            helper.setBackgroundResource(R.id.txt_status,R.drawable.bg_hs_unknow);
        }

        //订单状态
        if("1".equals(item.ddzt)){//待入住状态
            helper.setText(R.id.txt_order_status,"待入住");
            helper.setTextColor(R.id.txt_order_status,context.getResources().getColor(R.color.color_black_0));
            helper.getView(R.id.view_blue_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);

            // The label depends on whether StringUtil.isFuture finds the check-in time rzsj in the
            // future: a future time offers early check-in, otherwise normal check-in.
            if (StringUtil.isFuture(item.rzsj)) {
                helper.setText(R.id.btn_left,"提前入住");
            } else {
                helper.setText(R.id.btn_left,"办理入住");
            }
        }else if("2".equals(item.ddzt)){//入住中状态
            // Order state "2" means checked in; the button is shown with the check-out label.
            helper.setText(R.id.txt_order_status,"入住中");
            helper.setTextColor(R.id.txt_order_status,context.getResources().getColor(R.color.color_243));
            helper.getView(R.id.view_blue_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_left,"办理退房");
        } else if("3".equals(item.ddzt)){//已退房
            // States "3" and "4" hide the button with GONE but only make the blue line INVISIBLE,
            // so the line keeps its space. A ddzt other than "1" to "4" leaves all four views as
            // they were.
            helper.setText(R.id.txt_order_status,"已退房");
            helper.setTextColor(R.id.txt_order_status,context.getResources().getColor(R.color.color_868d97));
            helper.getView(R.id.view_blue_line).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.GONE);
        }else if("4".equals(item.ddzt)){//已取消
            helper.setText(R.id.txt_order_status,"已取消");
            helper.setTextColor(R.id.txt_order_status,context.getResources().getColor(R.color.color_868d97));
            helper.getView(R.id.view_blue_line).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_left).setVisibility(View.GONE);
        }

        //入离时间
        helper.setText(R.id.txt_time,"入离："+item.rzsj+"-"+item.ldsj);
        // 人数显示
        List<OrderInfo.TenantsInfo> guestInfos = item.tenantList;
        // A null or empty tenant list shows "0"; a list of 3 tenants shows "3".
        boolean isTenantsEmpty = guestInfos == null || guestInfos.size() == 0;
        String tenantCount = isTenantsEmpty ? "0" : "" + item.tenantList.size();
        helper.setText(R.id.txt_num,tenantCount);

        // A new listener is set on each bind and captures this item, so a recycled button acts on
        // the order now shown.
        helper.getView(R.id.btn_left).setOnClickListener(new OrderButtonClickListener(this,item));
    }
}
