/*
 * Connects LoginActivity's two input fields and two text buttons to their layout views. It
 * attaches a separate click-listener class, built with this binding and the activity, to each of
 * the four clickable views. The four view references are kept so unbind can detach the listeners,
 * and unbind may run only once.
 */
package com.bravira.shortrent.operator.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import loginui.GetCodeClickListener;
import loginui.LoginClickListener;
import loginui.PrivacyClickListener;
import loginui.ServiceClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View tvLoginView;

  public View tvGetCodeView;

  public View serviceView;

  public View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, with the quoted
    // description in the message, so the layout must contain every id bound here.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new LoginClickListener(
      this,target));

    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(
      this,target));

    // These two views have no field on the activity; only this binding holds them, so their
    // listeners can be cleared later.
    serviceView = Utils.findRequiredView(source, R.id.tv_service_ser, "method 'onClick'");
    serviceView.setOnClickListener(new ServiceClickListener(
      this,target));

    privacyView = Utils.findRequiredView(source, R.id.tv_agreement_ser, "method 'onClick'");
    privacyView.setOnClickListener(new PrivacyClickListener(
      this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_login = null;
    target.tv_get_code = null;

    // Removing the listeners drops their references to the activity and this binding.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
