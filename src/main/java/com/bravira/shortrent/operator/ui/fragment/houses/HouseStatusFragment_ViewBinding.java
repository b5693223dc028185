/*
 * Finds the grid and the swipe layout in the inflated view and stores them in
 * HouseStatusFragment's fields. A missing or wrongly typed id throws at once. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.bravira.shortrent.operator.ui.fragment.houses;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

public class HouseStatusFragment_ViewBinding implements Unbinder {
  public HouseStatusFragment target;

  @UiThread
  public HouseStatusFragment_ViewBinding(HouseStatusFragment target, View source) {
    this.target = target;

    target.mRecyclerView =Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout =Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStatusFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
