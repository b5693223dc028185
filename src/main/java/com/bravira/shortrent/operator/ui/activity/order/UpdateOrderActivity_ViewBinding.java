/*
 * Connects UpdateOrderActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's public fields, and attaches a separate listener object to
 * each of five clickable views, keeping those views so unbind can detach them. unbind clears the
 * activity's fields and listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import listener.AddPersonClickListener;
import listener.AddressClickListener;
import listener.CheckInClickListener;
import listener.CheckOutClickListener;
import listener.SubmitClickListener;

public class UpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  public UpdateOrderActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View addressClickView;

  public View addPersonClickView;

  public View checkInClickView;

  public View checkOutClickView;

  public View submitClickView;

  @UiThread
  public UpdateOrderActivity_ViewBinding(UpdateOrderActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrderActivity_ViewBinding(UpdateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressClickView = view;
    // Each listener gets both this binding and the activity; tv_address is both a stored field and
    // a click target.
    view.setOnClickListener(new AddressClickListener(this,target));
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvOrderDayTime = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvOrderDayTime'", TextView.class);
    target.rvPersonInfo = Utils.findRequiredViewAsType(source, R.id.rv_person_info, "field 'rvPersonInfo'", RecyclerView.class);
    target.tvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tv_total_person, "field 'tvTotalPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_tenants, "field 'llAddPerson' and method 'onClick'");
    target.llAddPerson = Utils.castView(view, R.id.ll_add_tenants, "field 'llAddPerson'", LinearLayout.class);
    addPersonClickView = view;
    view.setOnClickListener(new AddPersonClickListener(this,target));
    target.startArrowImg = Utils.findRequiredViewAsType(source, R.id.startArrowImg, "field 'startArrowImg'", ImageView.class);
    target.endArrowImg = Utils.findRequiredViewAsType(source, R.id.endArrowImg, "field 'endArrowImg'", ImageView.class);
    // start, end and submit have no field in the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    checkInClickView = view;
    view.setOnClickListener(new CheckInClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    checkOutClickView = view;
    view.setOnClickListener(new CheckOutClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new SubmitClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvOrderDayTime = null;
    target.rvPersonInfo = null;
    target.tvTotalPerson = null;
    target.llAddPerson = null;
    target.startArrowImg = null;
    target.endArrowImg = null;

    // Listeners are removed before the view references are dropped, since afterwards those views
    // could no longer be reached from here.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    addPersonClickView.setOnClickListener(null);
    addPersonClickView = null;
    checkInClickView.setOnClickListener(null);
    checkInClickView = null;
    checkOutClickView.setOnClickListener(null);
    checkOutClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
