/*
 * Connects RealNameActivity's two text inputs, next button and title bar to the layout, and sends
 * next-button clicks to RealNameClickListener. unbind releases all of them.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.RealNameClickListener;

public class RealNameActivity_ViewBinding implements Unbinder {
  public RealNameActivity target;

  public View nextView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", TextView.class);
    target.etInputIdcard = Utils.findRequiredViewAsType(source, R.id.et_input_idcard, "field 'etInputIdcard'", TextView.class);
    // The next button is looked up once and serves as both the tvRealNameNext field and the click
    // source. castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClick'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    nextView = view;
    // The listener is built with this binding and the target activity.
    view.setOnClickListener(new RealNameClickListener(this, target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputName = null;
    target.etInputIdcard = null;
    target.tvRealNameNext = null;
    target.titleBar = null;

    // Removing the listener stops the view from holding the listener, which was built with the
    // activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
