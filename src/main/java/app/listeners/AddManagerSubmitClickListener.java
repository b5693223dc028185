/*
 * Debounced click handler for the add-manager submit view. DebouncingOnClickListener drops clicks
 * that arrive in quick succession. Each click it lets through reaches doClick, which passes the
 * view on to AddManagerActivity.onClick, where the activity decides the action by the view it
 * receives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.store.AddManagerActivity;
import com.bravira.shortrent.operator.ui.activity.store.AddManagerActivity_ViewBinding;

public class AddManagerSubmitClickListener extends DebouncingOnClickListener {
    public final AddManagerActivity_ViewBinding binding;
    public final AddManagerActivity activity;

    public AddManagerSubmitClickListener(AddManagerActivity_ViewBinding binding, AddManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
