/*
 * Connects HouseListActivity's list, refresh layout and logout view to its layout, and undoes that
 * in unbind. The constructor fills the activity's fields and attaches a click listener built from
 * this binding and the activity. unbind clears the fields and the listener and may succeed only
 * once.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import homelistener.HouseListClickListener;

public class HouseListActivity_ViewBinding implements Unbinder {
    public HouseListActivity target;

    public View clickView;

    @UiThread
    public HouseListActivity_ViewBinding(HouseListActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The logout view has no field in the activity, so it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        // Kept so unbind can detach the listener from the same view.
        clickView = view;
        view.setOnClickListener(new HouseListClickListener( this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseListActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
