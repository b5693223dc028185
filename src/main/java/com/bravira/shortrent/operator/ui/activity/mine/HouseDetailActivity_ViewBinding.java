/*
 * Connects HouseDetailActivity's five text fields and its title bar to their layout views,
 * searching the window's decor view by default. unbind sets all six fields back to null. No click
 * listeners are attached here; title-bar clicks go through the listener the activity sets itself.
 */
package com.bravira.shortrent.operator.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  public HouseDetailActivity target;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target, View source) {
    // target is kept so unbind can clear its fields later.
    this.target = target;

    // Each lookup throws with the quoted description if the id is missing or the view has the
    // wrong type, so the layout needs all six ids.
    target.tv_house_no = Utils.findRequiredViewAsType(source, R.id.tv_house_no, "field 'tv_house_no'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    target.tv_house_address = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
    target.tv_house_fh = Utils.findRequiredViewAsType(source, R.id.tv_house_fh, "field 'tv_house_fh'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailActivity target = this.target;
    // A second unbind fails here because the first call already nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.tv_house_no = null;
    target.tv_district = null;
    target.tv_house_type = null;
    target.tv_house_address = null;
    target.tv_house_fh = null;
    target.titleBar = null;
  }
}
