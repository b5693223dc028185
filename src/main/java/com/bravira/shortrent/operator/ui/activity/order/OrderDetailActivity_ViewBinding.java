/*
 * Connects OrderDetailActivity's view fields to views under a root view and attaches listeners to
 * the cancel, change and check-in buttons. The constructor looks up each id, checks its type and
 * stores the view in the activity; unbind clears those fields and detaches the listeners, and can
 * run only once.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import listener.CancelOrderClickListener;
import listener.ChangeOrderClickListener;
import listener.CheckInClickListener;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that and fails.
   */
  public OrderDetailActivity target;

  /**
   * The three clickable views are kept here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  public View cancelOrderClickView;
  public View changeOrderClickView;
  public View checkInClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view has another type; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = Utils.castView(view, R.id.mTitleBar, "field 'mTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_day_time, "field 'tvOrderDayTime'");
    target.tvOrderDayTime = Utils.castView(view, R.id.tv_order_day_time, "field 'tvOrderDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'");
    target.tvPersonNum = Utils.castView(view, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_person_info, "field 'rvPersonInfo'");
    target.rvPersonInfo = Utils.castView(view, R.id.rv_person_info, "field 'rvPersonInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    cancelOrderClickView = view;
    // Each of the three buttons gets its own listener object, built with this binding and the
    // activity.
    view.setOnClickListener(new CancelOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_change_order, "field 'tvChangeOrder' and method 'onClick'");
    target.tvChangeOrder = Utils.castView(view, R.id.tv_change_order, "field 'tvChangeOrder'", TextView.class);
    changeOrderClickView = view;
    view.setOnClickListener(new ChangeOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_order_in, "field 'tvOrderIn' and method 'onClick'");
    target.tvOrderIn = Utils.castView(view, R.id.tv_order_in, "field 'tvOrderIn'", TextView.class);
    checkInClickView = view;
    view.setOnClickListener(new CheckInClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    target.llBottomBtn = Utils.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvAddress = null;
    target.tvOrderStatus = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvOrderDayTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvPersonNum = null;
    target.rvPersonInfo = null;
    target.tvCancelOrder = null;
    target.tvChangeOrder = null;
    target.tvOrderIn = null;
    target.llBottomBtn = null;

    // Listeners are removed through the saved views, because the activity's own references were
    // already nulled above.
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
    changeOrderClickView.setOnClickListener(null);
    changeOrderClickView = null;
    checkInClickView.setOnClickListener(null);
    checkInClickView = null;
  }
}
