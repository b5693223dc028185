/*
 * Binds the edit-store screen's name field, district text, address field and title bar to the
 * activity, using ButterKnife's Utils lookups. The district text and the save button each get a
 * click listener object from the listeners package, built with this binder and the activity. Both
 * clicked views are kept in fields so that unbind can detach their listeners after clearing the
 * activity's fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.listeners.UpdateStoreSaveClickListener;
import app.listeners.UpdateStoreDistrictClickListener;

public class UpdateStoreActivity_ViewBinding implements Unbinder {
  public UpdateStoreActivity target;

  /**
   * Kept only so unbind can remove the listener set on the district view.
   */
  public View districtView;

  /**
   * The save button has no field on the activity; this reference exists just for unbinding.
   */
  public View saveView;

  @UiThread
  public UpdateStoreActivity_ViewBinding(UpdateStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateStoreActivity_ViewBinding(UpdateStoreActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The description names both the field and the click method, so a missing view's error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
    // Casts the view already found instead of searching the tree again.
    target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    districtView = view;
    view.setOnClickListener(new UpdateStoreDistrictClickListener(this, target));
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    // Looked up only to attach the save listener; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new UpdateStoreSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvDistrict = null;
    target.et_address = null;
    target.mTitleBar = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // listener objects built in the constructor.
    districtView.setOnClickListener(null);
    districtView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
