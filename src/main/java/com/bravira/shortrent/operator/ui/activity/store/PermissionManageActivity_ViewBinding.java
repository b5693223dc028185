/*
 * Assigns PermissionManageActivity's title bar, recycler view and swipe layout from views found by
 * id. No click handling is bound here, because the activity attaches its own listeners in
 * initData. unbind nulls the three fields and target, so a second call throws
 * IllegalStateException.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PermissionManageActivity_ViewBinding implements Unbinder {
    public PermissionManageActivity target;

    @UiThread
    public PermissionManageActivity_ViewBinding(PermissionManageActivity target) {
        // The decor view is the search root when only the activity is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionManageActivity_ViewBinding(PermissionManageActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CommonTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before being cleared, so the activity's fields can still
        // be reset through it.
        PermissionManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
