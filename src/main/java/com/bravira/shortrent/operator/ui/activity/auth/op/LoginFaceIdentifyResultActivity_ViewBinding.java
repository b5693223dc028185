/*
 * Binds LoginFaceIdentifyResultActivity's views and attaches click listeners to its query and
 * commit views, then reverses both in unbind. Every lookup is required, so a layout missing any of
 * these ids fails at construction. unbind works once and throws IllegalStateException after that.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listener.QueryClickListener;
import listener.CommitClickListener;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginFaceIdentifyResultActivity_ViewBinding implements Unbinder {
  public LoginFaceIdentifyResultActivity target;

  public View viewRealNameResultQuery;

  public View viewCommit;

  @UiThread
  public LoginFaceIdentifyResultActivity_ViewBinding(LoginFaceIdentifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFaceIdentifyResultActivity_ViewBinding(LoginFaceIdentifyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivRealNameResultImg = Utils.findRequiredViewAsType(source, R.id.iv_real_name_result_img, "field 'ivRealNameResultImg'", ImageView.class);
    target.tvRealNameResultHint = Utils.findRequiredViewAsType(source, R.id.tv_real_name_result_hint, "field 'tvRealNameResultHint'", TextView.class);
    // The query view is found once and then cast, so the same view serves as the field and as the
    // click target kept for unbind; the commit view is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_real_name_result_query, "field 'tvRealNameResultQuery' and method 'onViewClick'");
    target.tvRealNameResultQuery = Utils.castView(view, R.id.tv_real_name_result_query, "field 'tvRealNameResultQuery'", TextView.class);
    viewRealNameResultQuery = view;
    // Each listener receives this binding and the activity.
    view.setOnClickListener(new QueryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new CommitClickListener(this,target));
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFaceIdentifyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivRealNameResultImg = null;
    target.tvRealNameResultHint = null;
    target.tvRealNameResultQuery = null;
    target.tv_commit = null;
    target.titleBar = null;

    // Detaching the listeners drops the references the views hold through them.
    viewRealNameResultQuery.setOnClickListener(null);
    viewRealNameResultQuery = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
