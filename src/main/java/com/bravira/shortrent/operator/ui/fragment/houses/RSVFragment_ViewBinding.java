/*
 * Binds RSVFragment's grid, empty layout and title into its fields and puts a click listener on
 * the title. Missing or wrongly typed ids throw while the binding is built. unbind clears the
 * fields and detaches the listener, and it may run only once.
 */
package com.bravira.shortrent.operator.ui.fragment.houses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.roomstateview.RSVView;
import com.bravira.shortrent.operator.R;

import roomstate.RsvTitleClickListener;

public class RSVFragment_ViewBinding implements Unbinder {
  public RSVFragment target;

  public View titleView;

  @UiThread
  public RSVFragment_ViewBinding(final RSVFragment target, View source) {
    this.target = target;

    View view;
    target.mRsvView =Utils.findRequiredViewAsType(source, R.id.mRsvView, "field 'mRsvView'", RSVView.class);
    target.empty_view =Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    // The title is looked up once and serves both as the fragment's tv_title field, via castView,
    // and as the clickable view.
    view =Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title =Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new RsvTitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RSVFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRsvView = null;
    target.empty_view = null;
    target.tv_title = null;

    // The listener was built with this binding and the fragment, so it is removed before the view
    // reference is dropped.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
