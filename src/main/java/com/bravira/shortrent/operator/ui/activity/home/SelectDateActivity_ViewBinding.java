/*
 * Connects SelectDateActivity's title bar, calendar and button bar to its layout. Clicks on the
 * confirm button go to a listener built from this binding and the activity. unbind reverses this
 * and throws if it is called a second time.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.oxandon.calendar.view.CalendarView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import homelistener.SelectDateClickListener;

public class SelectDateActivity_ViewBinding implements Unbinder {
    public SelectDateActivity target;

    public View clickView;

    @UiThread
    public SelectDateActivity_ViewBinding(SelectDateActivity target) {
        // When no root is given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
        target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.mLlBtn, "field 'mLlBtn'", LinearLayout.class);
        // The button has no field in the activity; it is held here only as clickView.
        view = Utils.findRequiredView(source, R.id.commonButton, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new SelectDateClickListener( this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDateActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mCalendarView = null;
        target.mLlBtn = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // the cleared binding.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
