/*
 * Turns a picked date into form state. It formats the date three ways: the full timestamp is
 * stored on the activity, and the day and HH:mm parts fill the row's text views. Check-out must
 * come strictly after check-in, and a new check-in that reaches or passes the chosen check-out
 * clears that check-out. The night count shows 0 until both dates exist. After that, each pick
 * recomputes the count and sends a new check request to the presenter.
 */
package addorder;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.CheckHousingRequest;
import com.bravira.shortrent.operator.ui.activity.order.AddOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.DateUtil;
import util.StringUtil;
import util.ToastUtil;

/**
 * Time picker result of the check-in form. The row that opened the picker (llStartDate or
 * llEndDate) says which date was picked; once both are set the house is checked for orders in
 * that time (the answer arrives in showHousingCheck).
 */
public class DatePickerListener implements OnTimeSelectListener {
    public final AddOrderActivity activity;

    public DatePickerListener(AddOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String hour = new SimpleDateFormat("HH:mm").format(date);
        // A null view, or any row other than llEndDate, is treated as a check-in pick.
        if (v != null && v.getId() == R.id.llEndDate) {
            // 退房时间须晚于入住时间
            if (!date.after(DateUtil.parse(AddOrderActivity.getCheckInDate(activity)))) {
                ToastUtil.show("退房时间需晚于入住时间");
                // Returning here leaves the stored dates, the text views and the night count
                // untouched, and sends no request.
                return;
            }
            AddOrderActivity.setCheckOutDate(activity, time);
            activity.tvEndDate.setText(day);
            activity.tvEndTime.setText(hour);
            activity.tvEndTime.setVisibility(View.VISIBLE);
        } else {
            AddOrderActivity.setCheckInDate(activity, time);
            activity.tvStartDate.setText(day);
            activity.tvStartTime.setText(hour);
            activity.tvStartTime.setVisibility(View.VISIBLE);
            // 已选的退房时间不再晚于入住时间时清空
            String checkOut = AddOrderActivity.getCheckOutDate(activity);
            // Equal times also clear it because after is strict; the night count then falls back
            // to 0 below.
            if (!StringUtil.isEmpty(checkOut) && !DateUtil.parse(checkOut).after(date)) {
                AddOrderActivity.setCheckOutDate(activity, "");
                activity.tvEndDate.setText("请选择日期");
                activity.tvEndTime.setVisibility(View.INVISIBLE);
            }
        }

        String checkIn = AddOrderActivity.getCheckInDate(activity);
        String checkOut = AddOrderActivity.getCheckOutDate(activity);
        // An empty check-out is the normal state until the second date is chosen, so no request is
        // made then.
        if (StringUtil.isEmpty(checkIn) || StringUtil.isEmpty(checkOut)) {
            activity.tvOrderDayTime.setText("0");
            return;
        }
        // 入住天数按日期计算
        activity.tvOrderDayTime.setText("" + DateUtil.daysBetween(checkIn, checkOut, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
        // The house order must already be set on the activity, since its houseId is read without a
        // null check.
        CheckHousingRequest request = new CheckHousingRequest();
        request.houseId = "" + AddOrderActivity.getHouseOrder(activity).houseId;
        request.ksrq = checkIn;
        request.jsrq = checkOut;
        activity.presenter.checkHousing(request);
    }
}
