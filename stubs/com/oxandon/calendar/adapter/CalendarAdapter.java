// Stand-in for the adapter of the date-range calendar widget com.oxandon.calendar, not served by any
// registry. Month layout comes from app.date.CalendarUtils; days outside valid() cannot be picked.
package com.oxandon.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.date.CalendarUtils;
import app.date.DateFormatter;
import calendar.DateSelectionListener;

/**
 * One item per month. In range mode (the default) the first tap picks the start day, a tap on a
 * later day picks the end day and reports the range; any other tap starts again. In single mode
 * every tap picks one day.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {

    public static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};
    public static final int COLOR_SELECTED = Color.parseColor("#3C8CFF");
    public static final int COLOR_BETWEEN = Color.parseColor("#D6E6FF");

    private List<Date> months = new ArrayList<>();
    private Date validFrom;
    private Date validTo;
    private Date startDate;
    private Date endDate;
    private boolean single;
    private String startNote = "";
    private String endNote = "";
    private DateSelectionListener listener;

    /**
     * Only days from fromDay to toDay (yyyy-MM-dd, both included) can be picked. Unparsable bounds
     * leave that side open.
     */
    public void valid(String fromDay, String toDay) {
        validFrom = parse(fromDay);
        validTo = parse(toDay);
        if (months.isEmpty() && validFrom != null && validTo != null) {
            months = CalendarUtils.getMonthList(validFrom, validTo);
        }
        notifyDataSetChanged();
    }

    public void setOnCalendarSelectListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Texts shown under the picked start and end days.
     */
    public void intervalNotes(String startNote, String endNote) {
        this.startNote = startNote == null ? "" : startNote;
        this.endNote = endNote == null ? "" : endNote;
    }

    /**
     * Shows the months from start's month to end's month. clean drops the current pick.
     */
    public void setRange(Date start, Date end, boolean clean, boolean notify) {
        months = CalendarUtils.getMonthList(start, end);
        if (clean) {
            startDate = null;
            endDate = null;
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void single(boolean single) {
        this.single = single;
        endDate = null;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    private static Date parse(String day) {
        try {
            return DateFormatter.parseDate(day, DateFormatter.DATE_FORMAT);
        } catch (Exception e) {
            return null;
        }
    }

    /** yyyyMMdd as a number, so days compare without their time of day. */
    static int dayKey(Date date) {
        Calendar calendar = CalendarUtils.newCalendar(date);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    boolean isValid(Date day) {
        int key = dayKey(day);
        return (validFrom == null || key >= dayKey(validFrom)) && (validTo == null || key <= dayKey(validTo));
    }

    void onDayClicked(Date day) {
        if (!isValid(day)) {
            return;
        }
        if (single || startDate == null || endDate != null || dayKey(day) <= dayKey(startDate)) {
            startDate = day;
            endDate = null;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDateDeselected(day);
            }
        } else {
            endDate = day;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onRangeSelected(startDate, endDate);
            }
        }
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        Context context = layout.getContext();
        layout.removeAllViews();
        Date month = months.get(position);

        TextView title = newText(context, DateFormatter.formatDate(month.getTime(), DateFormatter.MONTH_FORMAT), 16);
        title.setPadding(0, dp(context, 12), 0, dp(context, 8));
        title.setTextColor(Color.BLACK);
        layout.addView(title);

        LinearLayout weekRow = newRow(context);
        for (String week : WEEK_TITLES) {
            TextView tv = newText(context, week, 12);
            tv.setTextColor(Color.GRAY);
            weekRow.addView(tv, cellParams());
        }
        layout.addView(weekRow);

        int offset = CalendarUtils.getFirstWeekday(month);
        int days = CalendarUtils.getDaysInMonth(month);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = newRow(context);
                layout.addView(row);
            }
            if (cell < offset) {
                row.addView(new View(context), cellParams());
                continue;
            }
            final Date day = CalendarUtils.withDayOfMonth(month, cell - offset);
            row.addView(dayView(context, day), cellParams());
        }
        // fill the last row so its cells keep the same width
        while (row != null && row.getChildCount() < 7) {
            row.addView(new View(context), cellParams());
        }
    }

    private View dayView(Context context, final Date day) {
        int key = dayKey(day);
        boolean isStart = startDate != null && key == dayKey(startDate);
        boolean isEnd = endDate != null && key == dayKey(endDate);
        boolean between = startDate != null && endDate != null && key > dayKey(startDate) && key < dayKey(endDate);
        String note = isStart ? startNote : isEnd ? endNote : "";

        String text = String.valueOf(CalendarUtils.newCalendar(day).get(Calendar.DAY_OF_MONTH));
        TextView tv = newText(context, note.length() == 0 ? text : text + "\n" + note, 14);
        tv.setMinHeight(dp(context, 44));
        if (!isValid(day)) {
            tv.setTextColor(Color.LTGRAY);
        } else if (isStart || isEnd) {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundColor(COLOR_SELECTED);
        } else {
            tv.setTextColor(Color.BLACK);
            if (between) {
                tv.setBackgroundColor(COLOR_BETWEEN);
            }
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClicked(day);
            }
        });
        return tv;
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static TextView newText(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {
        public MonthHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
