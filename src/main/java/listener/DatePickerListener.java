/*
 * Applies a time picked on the order change screen to the check-in or check-out date, keeping
 * check-out strictly after check-in, then recomputes the stay length and asks the presenter
 * whether the house is free for the new range. Dates are held on the activity as full timestamps
 * while the rows show date and time separately.
 */
package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.CheckHousingRequest;
import com.bravira.shortrent.operator.ui.activity.order.UpdateOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.DateUtil;
import util.StringUtil;
import util.ToastUtil;

/**
 * Time picker result of the order change screen. The row that opened the picker (start or end)
 * says which date was picked; once both are set the order's house is checked for other orders in
 * that time (this order is left out; the answer arrives in showHousingCheck).
 */
public class DatePickerListener implements OnTimeSelectListener {
    public final UpdateOrderActivity activity;

    public DatePickerListener(UpdateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The full timestamp is stored and sent in the request; the day and HH:mm strings only
        // fill the row's two text views.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String hour = new SimpleDateFormat("HH:mm").format(date);
        // Only the end row's id selects check-out; a null view or any other id is handled as the
        // start row.
        if (v != null && v.getId() == R.id.end) {
            // 退房时间须晚于入住时间
            if (!date.after(DateUtil.parse(activity.checkInDate))) {
                ToastUtil.show("退房时间需晚于入住时间");
                // A rejected check-out leaves the old value in place and sends no housing check.
                return;
            }
            activity.checkOutDate = time;
            activity.tvEndDate.setText(day);
            activity.tvEndTime.setText(hour);
            activity.tvEndTime.setVisibility(View.VISIBLE);
        } else {
            activity.checkInDate = time;
            activity.tvStartDate.setText(day);
            activity.tvStartTime.setText(hour);
            activity.tvStartTime.setVisibility(View.VISIBLE);
            // 已选的退房时间不再晚于入住时间时清空
            if (!StringUtil.isEmpty(activity.checkOutDate) && !DateUtil.parse(activity.checkOutDate).after(date)) {
                activity.checkOutDate = "";
                activity.tvEndDate.setText("请选择日期");
                activity.tvEndTime.setVisibility(View.INVISIBLE);
            }
        }

        // Until both dates are set the stay shows 0 and no housing check is sent.
        if (StringUtil.isEmpty(activity.checkInDate) || StringUtil.isEmpty(activity.checkOutDate)) {
            activity.tvOrderDayTime.setText("0");
            return;
        }
        // 入住天数按日期计算
        activity.tvOrderDayTime.setText("" + DateUtil.daysBetween(activity.checkInDate, activity.checkOutDate, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
        // ksrq receives the check-in timestamp and jsrq the check-out timestamp, both in
        // yyyy-MM-dd HH:mm:ss form.
        CheckHousingRequest request = new CheckHousingRequest();
        request.houseId = activity.orderInfo.houseId;
        request.orderId = activity.orderInfo.orderId;
        request.ksrq = activity.checkInDate;
        request.jsrq = activity.checkOutDate;
        activity.presenter.checkHousing(request);
    }
}
