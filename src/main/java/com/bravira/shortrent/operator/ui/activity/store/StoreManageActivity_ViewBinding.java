/*
 * Binds the store list screen's title bar, RecyclerView and SwipeRefreshLayout to the activity's
 * public fields, using ButterKnife's Utils lookups. Construction assigns the fields, and unbind
 * clears them. A second unbind throws IllegalStateException.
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

public class StoreManageActivity_ViewBinding implements Unbinder {
  public StoreManageActivity target;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // With no root given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw, naming the field in the
    // message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
