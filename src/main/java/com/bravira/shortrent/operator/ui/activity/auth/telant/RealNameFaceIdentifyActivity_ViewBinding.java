/*
 * Binds RealNameFaceIdentifyActivity's four layout panels, title bar and scroll view. Each of its
 * three buttons gets its own listener class, built with this binding and the target. unbind nulls
 * those fields, detaches the three listeners and throws if run twice.
 */
package com.bravira.shortrent.operator.ui.activity.auth.telant;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.auth.callbacks.FaceIdentifyConfirmClickListener;
import app.auth.callbacks.FaceIdentifyCloseHintClickListener;
import app.auth.callbacks.FaceIdentifyTakePhotoClickListener;

public class RealNameFaceIdentifyActivity_ViewBinding implements Unbinder {
  public RealNameFaceIdentifyActivity target;

  public View confirmView;

  public View closeHintView;

  public View takePhotoView;

  @UiThread
  public RealNameFaceIdentifyActivity_ViewBinding(RealNameFaceIdentifyActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameFaceIdentifyActivity_ViewBinding(final RealNameFaceIdentifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: findRequiredViewAsType throws if the id is missing or the view is
    // not the named class, so the layout must contain all six.
    target.llTakePictureHint = Utils.findRequiredViewAsType(source, R.id.ll_take_picture_hint, "field 'llTakePictureHint'", LinearLayout.class);
    target.flFaceTakeAPhoto = Utils.findRequiredViewAsType(source, R.id.fl_face_take_a_photo, "field 'flFaceTakeAPhoto'", FrameLayout.class);
    target.svTakePicturePreview = Utils.findRequiredViewAsType(source, R.id.sv_take_picture_preview, "field 'svTakePicturePreview'", SurfaceView.class);
    target.flFaceIdentifying = Utils.findRequiredViewAsType(source, R.id.fl_face_identifying, "field 'flFaceIdentifying'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", CommonTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ScrollView.class);
    // Each button is kept in its own field so that unbind can remove exactly the listener set on
    // it.
    view = Utils.findRequiredView(source, R.id.btn_face_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new FaceIdentifyConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close_hint, "method 'onViewClick'");
    closeHintView = view;
    view.setOnClickListener(new FaceIdentifyCloseHintClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_face_take_a_photo, "method 'onViewClick'");
    takePhotoView = view;
    view.setOnClickListener(new FaceIdentifyTakePhotoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameFaceIdentifyActivity target = this.target;
    // target is nulled on the first unbind to mark the binding cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTakePictureHint = null;
    target.flFaceTakeAPhoto = null;
    target.svTakePicturePreview = null;
    target.flFaceIdentifying = null;
    target.titleBar = null;
    target.scrollView = null;

    // Detaching the listeners lets the views drop the listener objects, which hold the target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeHintView.setOnClickListener(null);
    closeHintView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
