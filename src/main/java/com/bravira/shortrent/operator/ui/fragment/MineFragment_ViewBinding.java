/*
 * Connects MineFragment to its inflated layout. The constructor looks up four display views by id
 * and stores them in the fragment's fields, then attaches a separate click listener to each of
 * seven menu views. Utils.findRequiredView and findRequiredViewAsType throw when an id is missing
 * from the source view or has the wrong type, so the layout must contain all eleven ids. The menu
 * views are kept in this object's fields so that unbind can detach their listeners later, and
 * unbind may run only once.
 */
package com.bravira.shortrent.operator.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import mine.HouseManagerClickListener;
import mine.UseHelpClickListener;
import mine.CustomerServiceClickListener;
import mine.LogoutClickListener;
import mine.StoreManageClickListener;
import mine.PermissionManageClickListener;
import mine.StoreSwitchClickListener;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public MineFragment target;

  public View houseManagerView;

  public View useHelpView;

  public View customerServiceView;

  public View logoutView;

  public View storeManageView;

  public View permissionManageView;

  public View storeSwitchView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The four display fields are assigned before any listener exists, so a click can never reach
    // a fragment with these fields still unset.
    target.iv_avatar =Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_phone =Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_store_name =Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_total_store =Utils.findRequiredViewAsType(source, R.id.tv_total_store, "field 'tv_total_store'", TextView.class);
    view =Utils.findRequiredView(source, R.id.tv_house_manager, "method 'onClick'");
    houseManagerView = view;
    // Each menu id gets its own listener class, built with both this binding and the fragment.
    view.setOnClickListener(new HouseManagerClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_use_help, "method 'onClick'");
    useHelpView = view;
    view.setOnClickListener(new UseHelpClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_online_service, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new CustomerServiceClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_store_manage, "method 'onClick'");
    storeManageView = view;
    view.setOnClickListener(new StoreManageClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_permission_manage, "method 'onClick'");
    permissionManageView = view;
    view.setOnClickListener(new PermissionManageClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_store_switch, "method 'onClick'");
    storeSwitchView = view;
    view.setOnClickListener(new StoreSwitchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old layout once its views are
    // discarded.
    target.iv_avatar = null;
    target.tv_phone = null;
    target.tv_store_name = null;
    target.tv_total_store = null;

    // Each listener was built with this binding and the fragment, so it is removed before the view
    // reference is dropped.
    houseManagerView.setOnClickListener(null);
    houseManagerView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    storeManageView.setOnClickListener(null);
    storeManageView = null;
    permissionManageView.setOnClickListener(null);
    permissionManageView = null;
    storeSwitchView.setOnClickListener(null);
    storeSwitchView = null;
  }
}
