package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;

import java.util.List;

/**
 * House picker of the order change screen: the picked house (same index in address and
 * orders.date) becomes the order's house, sent with the next submit.
 */
public class HouseSelectListener implements OnOptionsSelectListener {
    public final UpdateOrderActivity activity;
    public final List<String> address;
    public final HouseOrders orders;

    public HouseSelectListener(UpdateOrderActivity activity, List<String> address, HouseOrders orders) {
        this.activity = activity;
        this.address = address;
        this.orders = orders;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        HouseOrders.DateBean house = orders.date.get(options1);
        activity.orderInfo.houseId = "" + house.houseId;
        activity.orderInfo.fwdz = house.fwdz;
        activity.orderInfo.xzxq = house.xzxq;
        activity.orderInfo.fh = house.fh;
        activity.tv_address.setText(address.get(options1));
    }
}
