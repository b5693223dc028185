/*
 * Lets the user pick a start and end date on a calendar, then opens ReverseHouseActivity with
 * them. initData limits selectable days to the span from today to the day CalendarUtils returns,
 * labels the range ends with two notes, and registers this activity as the selection listener.
 * onRangeSelected stores the range and shows the button bar, and onDateDeselected hides it. The
 * button passes the stored dates on as the "before" and "after" extras.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import calendar.DateSelectionListener;

import app.date.CalendarUtils;
import app.date.DateFormatter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseActivity;
import com.oxandon.calendar.view.CalendarView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Date;

public class SelectDateActivity extends BaseActivity implements DateSelectionListener {

    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;
    @BindView(R.id.mCalendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.mLlBtn)
    public LinearLayout mLlBtn;

    /**
     * Written only by onRangeSelected and read by onClick.
     */
    public Date startDate;
    public Date endDate;

    @OnClick(R.id.commonButton)
    public void onClick(View view) {
        // Sends whatever range was stored last.
        Intent mIntent = new Intent(SelectDateActivity.this, ReverseHouseActivity.class);
        mIntent.putExtra("before",startDate);
        mIntent.putExtra("after",endDate);
        startActivity(mIntent);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        final Date today = new Date(System.currentTimeMillis());//获取当前日期
        // This local is the last selectable day; it is separate from the endDate field.
        Date endDate = CalendarUtils.getMonthEndAfterThreeMonths(today);
        // Both bounds are passed as yyyy-MM-dd strings, so only whole days count, not times.
        mCalendarView.getAdapter().valid(DateFormatter.formatDate(today.getTime(), "yyyy-MM-dd")
                , DateFormatter.formatDate(endDate.getTime(), "yyyy-MM-dd"));
        mCalendarView.getAdapter().setOnCalendarSelectListener(this);
        mCalendarView.getAdapter().intervalNotes("入店","离店");
        mCalendarView.getAdapter().setRange(today, endDate, false, false);
        mCalendarView.getAdapter().single(false);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onDateDeselected(@NonNull Date date) {
        // Hides the button bar on deselection but leaves the stored dates as they were.
        mLlBtn.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.selectdate_activity;
    }

    @Override
    public void onRangeSelected(@NonNull Date startDate, @NonNull Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The button bar appears only once both ends of a range are known.
        mLlBtn.setVisibility(View.VISIBLE);
    }
}
