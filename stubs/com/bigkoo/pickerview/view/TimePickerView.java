// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): one column per shown
// field (year, month, day, hour, minute, second), kept within the range; 确定 reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar startDate;
    private Calendar endDate;
    private final Calendar selected = Calendar.getInstance();
    private final Wheel[] wheels = new Wheel[6];
    /** Value of the first item of each wheel. */
    private final int[] wheelMin = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setType(boolean[] type) {
        this.type = type;
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate == null ? null : (Calendar) startDate.clone();
        this.endDate = endDate == null ? null : (Calendar) endDate.clone();
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis((date == null ? Calendar.getInstance() : date).getTimeInMillis());
        clamp(selected);
    }

    private void clamp(Calendar c) {
        if (startDate != null && c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    @Override
    protected android.view.View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (type != null && i < type.length && type[i]) {
                Wheel wheel = addWheel(row);
                final int index = i;
                wheel.setOnIndexChangedListener(newIndex -> onWheel(FIELDS[index], wheelMin[index] + newIndex));
                wheels[i] = wheel;
            }
        }
        refresh();
        return row;
    }

    /** A wheel moved: set that field, keep the date in range and show it again. */
    private void onWheel(int field, int value) {
        Calendar c = (Calendar) selected.clone();
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            // keep the day valid in the new month
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(field, value);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            c.set(field, value);
        }
        // With the year hidden, a month before the start month means the next year.
        if (wheels[0] == null && startDate != null && endDate != null && c.before(startDate)) {
            Calendar next = (Calendar) c.clone();
            next.add(Calendar.YEAR, 1);
            if (!next.after(endDate)) {
                c = next;
            }
        }
        clamp(c);
        selected.setTimeInMillis(c.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            Wheel wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = startDate != null ? startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 10;
                max = endDate != null ? endDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 10;
            }
            // only the values inside the range: bounded where the larger fields sit on its ends
            if (startDate != null && sameAbove(startDate, i)) {
                min = Math.max(min, startDate.get(field));
            }
            if (endDate != null && sameAbove(endDate, i)) {
                max = Math.min(max, endDate.get(field));
            }
            if (field == Calendar.MONTH && wheels[0] == null && startDate != null && endDate != null) {
                // with the year hidden the months run on across the range's years (12 is next January)
                min = startDate.get(field) - 12 * (selected.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
                max = endDate.get(field) + 12 * (endDate.get(Calendar.YEAR) - selected.get(Calendar.YEAR));
            }
            String label = labels[i] == null ? "" : labels[i];
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = (field == Calendar.MONTH ? Math.floorMod(v, 12) + 1 : v) + label;
            }
            wheelMin[i] = min;
            wheel.setItems(texts, selected.get(field) - min);
        }
    }

    /** Whether the fields before index i (year first) of the selection equal those of c. */
    private boolean sameAbove(Calendar c, int i) {
        for (int j = 0; j < i; j++) {
            if (selected.get(FIELDS[j]) != c.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void returnData() {
        // with the seconds column hidden the time is on the whole minute
        if (type == null || type.length < 6 || !type[5]) {
            selected.set(Calendar.SECOND, 0);
        }
        selected.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
