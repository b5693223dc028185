/*
 * Binds OrderManageFragment's tab bar and pager: the constructor finds both views by id in the
 * source view, and unbind sets them to null and clears target, throwing when called a second time.
 */
package com.bravira.shortrent.operator.ui.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravira.shortrent.operator.R;

public class OrderManageFragment_ViewBinding implements Unbinder {
  public OrderManageFragment target;

  @UiThread
  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
