/*
 * Binds DoorLockFragment's list and swipe layout from the fragment's root view. It also gives the
 * tv_go_search view a DoorLockSearchClickListener built from this binding and the fragment. A
 * missing view makes the lookup throw with the field or method name. unbind clears the fragment
 * fields, removes the click listener and drops the saved view, and a second call throws.
 */
package com.bravira.shortrent.operator.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import listener.DoorLockSearchClickListener;

public class DoorLockFragment_ViewBinding implements Unbinder {
  public DoorLockFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View view2131296481;

  @UiThread
  public DoorLockFragment_ViewBinding(final DoorLockFragment target, View source) {
    this.target = target;

    View view;
    target.rvLock = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rvLock'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_search, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DoorLockSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLock = null;
    target.swipeRefreshLayout = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
