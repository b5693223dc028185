/*
 * Binds LoginRealNameActivity's two input fields, next button and title bar. Clicks on the next
 * button go through a NextClickListener built with this binding and the activity. unbind clears
 * the fields and the listener and may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listener.NextClickListener;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginRealNameActivity_ViewBinding implements Unbinder {
  public LoginRealNameActivity target;

  public View viewRealNameNext;

  @UiThread
  public LoginRealNameActivity_ViewBinding(LoginRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRealNameActivity_ViewBinding(LoginRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.etInputIdcard = Utils.findRequiredViewAsType(source, R.id.et_input_idcard, "field 'etInputIdcard'", EditText.class);
    // The next button is found once and cast, so it serves both as the field and as the view whose
    // listener unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClick'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    viewRealNameNext = view;
    view.setOnClickListener(new NextClickListener(this,target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputName = null;
    target.etInputIdcard = null;
    target.tvRealNameNext = null;
    target.titleBar = null;

    viewRealNameNext.setOnClickListener(null);
    viewRealNameNext = null;
  }
}
