/*
 * Binds AddStoreActivity's four view fields by id and puts click listeners on the district text
 * and the submit button, each built with this binding and the activity. tvDistrict is both a field
 * and a click target, so it is found once, cast, and kept in tvDistrictView. unbind clears the
 * fields and both listeners, and because target is then null, a second call throws
 * IllegalStateException.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.listeners.AddStoreDistrictClickListener;
import app.listeners.AddStoreSubmitClickListener;

public class AddStoreActivity_ViewBinding implements Unbinder {
    public AddStoreActivity target;

    public View tvDistrictView;

    public View submitView;

    @UiThread
    public AddStoreActivity_ViewBinding(AddStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStoreActivity_ViewBinding(AddStoreActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Looked up once so the same view serves as the field and the click source; castView then
        // checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
        target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        tvDistrictView = view;
        view.setOnClickListener(new AddStoreDistrictClickListener(this, target));
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CommonTitleBar.class);

        // submitView is kept only so unbind can remove its listener.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView.setOnClickListener(new AddStoreSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.tvDistrict = null;
        target.et_address = null;
        target.mTitleBar = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners built with this binding.
        tvDistrictView.setOnClickListener(null);
        tvDistrictView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
