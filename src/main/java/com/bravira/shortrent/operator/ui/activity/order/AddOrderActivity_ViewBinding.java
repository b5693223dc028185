/*
 * Fills AddOrderActivity's twelve bound view fields from the activity's view tree and attaches
 * click listeners to four views, then undoes both on unbind. Each click listener receives both
 * this binding and the target activity. The four clickable views are kept in fields, so unbind can
 * detach their listeners. llStartDate and llEndDate get a click listener only, with no activity
 * field.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravira.shortrent.operator.R;

import addorder.AddOrderListener;
import addorder.AddPersonListener;
import addorder.EndDateListener;
import addorder.StartDateListener;

public class AddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws.
     */
    public AddOrderActivity target;

    /**
     * Kept only so unbind can remove the listeners these views hold.
     */
    public View addPersonView;
    public View addOrderView;
    public View startDateView;
    public View endDateView;

    @UiThread
    public AddOrderActivity_ViewBinding(AddOrderActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrderActivity_ViewBinding(AddOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvOrderDayTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDayTime, "field 'tvOrderDayTime'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.rvPersonInfo = Utils.findRequiredViewAsType(source, R.id.rvPersonInfo, "field 'rvPersonInfo'", RecyclerView.class);
        target.tvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tvTotalPerson, "field 'tvTotalPerson'", TextView.class);
        // The untyped view is fetched first because it gets the click listener, and castView then
        // checks its type for the field.
        addPersonView = Utils.findRequiredView(source, R.id.llAddPerson, "field 'llAddPerson' and method 'onClick'");
        target.llAddPerson = Utils.castView(addPersonView, R.id.llAddPerson, "field 'llAddPerson'", LinearLayout.class);
        // The listener receives both this binding and the target activity.
        addPersonView.setOnClickListener(new AddPersonListener(this, target));
        addOrderView = Utils.findRequiredView(source, R.id.tvAddOrder, "field 'tvAddOrder' and method 'onClick'");
        target.tvAddOrder = Utils.castView(addOrderView, R.id.tvAddOrder, "field 'tvAddOrder'", TextView.class);
        addOrderView.setOnClickListener(new AddOrderListener(this, target));
        target.startArrowImg = Utils.findRequiredViewAsType(source, R.id.startArrowImg, "field 'startArrowImg'", ImageView.class);
        target.endArrowImg = Utils.findRequiredViewAsType(source, R.id.endArrowImg, "field 'endArrowImg'", ImageView.class);
        // llStartDate has no activity field, so it is looked up only to attach its click listener.
        startDateView = Utils.findRequiredView(source, R.id.llStartDate, "method 'onClick'");
        startDateView.setOnClickListener(new StartDateListener(this, target));
        endDateView = Utils.findRequiredView(source, R.id.llEndDate, "method 'onClick'");
        endDateView.setOnClickListener(new EndDateListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrderActivity target = this.target;
        // Guard against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvStartDate = null;
        target.tvStartTime = null;
        target.tvOrderDayTime = null;
        target.tvEndDate = null;
        target.tvEndTime = null;
        target.rvPersonInfo = null;
        target.tvTotalPerson = null;
        target.llAddPerson = null;
        target.tvAddOrder = null;
        target.startArrowImg = null;
        target.endArrowImg = null;

        // Listeners are detached before the stored views are nulled, while the references still
        // exist.
        addPersonView.setOnClickListener(null);
        addPersonView = null;
        addOrderView.setOnClickListener(null);
        addOrderView = null;
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
