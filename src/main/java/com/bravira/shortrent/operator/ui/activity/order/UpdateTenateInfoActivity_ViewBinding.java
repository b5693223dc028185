/*
 * Connects UpdateTenateInfoActivity to its layout. It finds the title bar, both edit fields and
 * tv_update under source, stores them in the activity's public fields, and attaches an
 * UpdateClickListener to tv_update. unbind clears those fields and the listener, and throws
 * IllegalStateException if called twice.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import listener.UpdateClickListener;

public class UpdateTenateInfoActivity_ViewBinding implements Unbinder {
  public UpdateTenateInfoActivity target;

  public View updateClickView;

  @UiThread
  public UpdateTenateInfoActivity_ViewBinding(UpdateTenateInfoActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTenateInfoActivity_ViewBinding(UpdateTenateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    updateClickView = view;
    // The listener gets this binding and the activity; updateClickView keeps the view so unbind
    // can detach it.
    view.setOnClickListener(new UpdateClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTenateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvUpdate = null;

    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
