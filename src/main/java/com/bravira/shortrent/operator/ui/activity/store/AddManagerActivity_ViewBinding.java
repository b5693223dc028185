/*
 * Fills AddManagerActivity's view fields from views found by id. It routes submit-button clicks
 * through AddManagerSubmitClickListener, which is given both this binding and the activity. unbind
 * reverses each step, and because it leaves target null, a second call throws
 * IllegalStateException.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.listeners.AddManagerSubmitClickListener;

public class AddManagerActivity_ViewBinding implements Unbinder {
    public AddManagerActivity target;

    public View clickView;

    @UiThread
    public AddManagerActivity_ViewBinding(AddManagerActivity target) {
        // When only the activity is given, the window's decor view is the root searched for each
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddManagerActivity_ViewBinding(AddManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or has the wrong type; the quoted text
        // names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CommonTitleBar.class);

        // clickView is kept so that unbind can detach the listener set on it.
        clickView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        clickView.setOnClickListener(new AddManagerSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views.
        target.etName = null;
        target.etIdCard = null;
        target.etPhone = null;
        target.mTitleBar = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
