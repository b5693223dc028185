/*
 * Wires LoginRealNameNextActivity to its layout: binds titleBar and sends next-button clicks to
 * LoginNextClickListener. unbind undoes both and allows only one call.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listener.LoginNextClickListener;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginRealNameNextActivity_ViewBinding implements Unbinder {
  public LoginRealNameNextActivity target;

  public View nextView;

  @UiThread
  public LoginRealNameNextActivity_ViewBinding(LoginRealNameNextActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRealNameNextActivity_ViewBinding(final LoginRealNameNextActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", CommonTitleBar.class);
    // findRequiredView throws if the id is absent; the quoted text names the member that needed it
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_real_name_op_next, "method 'onViewClick'");
    nextView = view;
    view.setOnClickListener(new LoginNextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRealNameNextActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
