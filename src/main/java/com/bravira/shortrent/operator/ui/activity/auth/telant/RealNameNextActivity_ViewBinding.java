/*
 * Binds the title bar into RealNameNextActivity and attaches a click listener to the next button,
 * keeping that button so unbind can detach it. Unbind may run only once; it then clears the title
 * bar field.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.NextClickListener;

public class RealNameNextActivity_ViewBinding implements Unbinder {
    public RealNameNextActivity target;

    public View viewSource;

    @UiThread
    public RealNameNextActivity_ViewBinding(RealNameNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameNextActivity_ViewBinding(RealNameNextActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        // The next button has no field on the activity, so it is kept only here, for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_realname_next, "method 'onViewClick'");
        viewSource = view;
        view.setOnClickListener(new NextClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameNextActivity target = this.target;
        // A repeated unbind fails here rather than reaching a view that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
