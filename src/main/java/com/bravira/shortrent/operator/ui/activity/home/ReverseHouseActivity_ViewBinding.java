/*
 * Binds ReverseHouseActivity's date text and title bar, and attaches a click listener to the date
 * text; unbind undoes all of it. The date text is looked up once and serves both as the activity's
 * field and as the click target.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import homelistener.ReverseHouseClickListener;

public class ReverseHouseActivity_ViewBinding implements Unbinder {
    public ReverseHouseActivity target;

    public View clickView;

    @UiThread
    public ReverseHouseActivity_ViewBinding(ReverseHouseActivity target) {
        // With no root given, the window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReverseHouseActivity_ViewBinding(final ReverseHouseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onClick'");
        // castView checks that the found view is a TextView before storing it in the field.
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        // Stored so unbind can detach the listener from this same view.
        clickView = view;
        view.setOnClickListener(new ReverseHouseClickListener( this,target));
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReverseHouseActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the activity's references to its views.
        target.tv_select_date = null;
        target.titleBar = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
