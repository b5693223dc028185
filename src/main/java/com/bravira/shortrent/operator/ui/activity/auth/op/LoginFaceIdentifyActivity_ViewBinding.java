/*
 * Binds LoginFaceIdentifyActivity's layout views into its fields, attaches click listeners to its
 * three buttons, and undoes both in unbind. Every lookup is a required one that fails when an id
 * is missing, so the constructor must run after the activity's content view is set. unbind can run
 * only once: it clears target first, and a second call throws IllegalStateException.
 */
package com.bravira.shortrent.operator.ui.activity.auth.op;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import listener.StartIdentifyClickListener;
import listener.FinishClickListener;
import listener.TakePhotoClickListener;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LoginFaceIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  public LoginFaceIdentifyActivity target;

  /**
   * Button views are kept so that unbind can detach their listeners.
   */
  public View viewStartIdentify;

  public View viewExit;

  public View viewTakePhoto;

  @UiThread
  public LoginFaceIdentifyActivity_ViewBinding(LoginFaceIdentifyActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFaceIdentifyActivity_ViewBinding(LoginFaceIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.llTakePictureHint = Utils.findRequiredViewAsType(source, R.id.ll_take_picture_hint, "field 'llTakePictureHint'", LinearLayout.class);
    target.flFaceTakeAPhoto = Utils.findRequiredViewAsType(source, R.id.fl_face_take_a_photo, "field 'flFaceTakeAPhoto'", FrameLayout.class);
    target.svTakePicturePreview = Utils.findRequiredViewAsType(source, R.id.sv_take_picture_preview, "field 'svTakePicturePreview'", SurfaceView.class);
    target.flFaceIdentifying = Utils.findRequiredViewAsType(source, R.id.fl_face_identifying, "field 'flFaceIdentifying'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Each listener is built with this binding and the activity; the three ids are the same ones
    // the activity's onViewClick switches on.
    view = Utils.findRequiredView(source, R.id.start_identify, "method 'onViewClick'");
    viewStartIdentify = view;
    view.setOnClickListener(new StartIdentifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClick'");
    viewExit = view;
    view.setOnClickListener(new FinishClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'onViewClick'");
    viewTakePhoto = view;
    view.setOnClickListener(new TakePhotoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFaceIdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTakePictureHint = null;
    target.flFaceTakeAPhoto = null;
    target.svTakePicturePreview = null;
    target.flFaceIdentifying = null;
    target.titleBar = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to them, and each listener was built
    // holding the activity.
    viewStartIdentify.setOnClickListener(null);
    viewStartIdentify = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
  }
}
