// Stand-in for the date-range calendar widget com.oxandon.calendar.view.CalendarView, not served by
// any registry: a vertical list of months whose adapter does the day selection.
package com.oxandon.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oxandon.calendar.adapter.CalendarAdapter;

public class CalendarView extends RecyclerView {

    private final CalendarAdapter calendarAdapter;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        calendarAdapter = new CalendarAdapter();
        setAdapter(calendarAdapter);
    }

    @Override
    public CalendarAdapter getAdapter() {
        return calendarAdapter;
    }
}
