/*
 * Binds HomeFragment's tab strip and pager from its root view and sends clicks on iv_select_date
 * to a HomeSelectDateClickListener built from this binding and the fragment. A missing or mistyped
 * view makes the constructor throw. unbind nulls both fields, removes the click listener, forgets
 * the saved view and throws if called again.
 */
package com.bravira.shortrent.operator.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravira.shortrent.operator.R;

import listener.HomeSelectDateClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Held so that unbind can clear the listener it set on that view.
   */
  public View view2131296616;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_select_date, "method 'onClick'");
    view2131296616 = view;
    view.setOnClickListener(new HomeSelectDateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
