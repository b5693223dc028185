/*
 * Shows the stay period passed in by the starting intent as one line, under a title bar that can
 * close the screen. initViews reads the "before" and "after" dates from the extras, and initData
 * formats them. Both extras must therefore be present before initData runs.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import app.date.DateFormatter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Date;

public class ReverseHouseActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;
    @BindView(R.id.tv_select_date)
    public TextView tv_select_date;

    /**
     * Set from the "before" extra and shown as the start of the period; afterDate is shown as the
     * end.
     */
    public Date beforeDate;
    public Date afterDate;

    @OnClick(R.id.tv_select_date)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_select_date:
                break;
        }
    }

    @Override
    public void initViews() {
        beforeDate=(Date) getIntent().getSerializableExtra("before");
        afterDate=(Date)getIntent().getSerializableExtra("after");
    }

    @Override
    public void initData() {
        titleBar.setListener((view, action, extra) -> {
            // Only the left title-bar button acts: it closes the screen, and other actions are
            // ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Only the day part of each date is used, and fixed times are appended. The text reads as
        // yyyy-MM-dd 14:00:00 - yyyy-MM-dd 12:00:00, with the start day first.
        tv_select_date.setText(DateFormatter.formatDate(beforeDate.getTime(),"yyyy-MM-dd")+" 14:00:00"+ " - "+DateFormatter.formatDate(afterDate.getTime(),"yyyy-MM-dd")+" 12:00:00");
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.selectdate_reverse_activity;
    }
}
