/*
 * Debounced click handler for the add-store submit view. DebouncingOnClickListener drops rapid
 * repeat clicks. Each click it lets through is passed to AddStoreActivity.onClick, where the
 * activity decides the action by the view it receives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;
import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity_ViewBinding;

public class AddStoreSubmitClickListener extends DebouncingOnClickListener {
    public final AddStoreActivity_ViewBinding binding;
    public final AddStoreActivity activity;

    public AddStoreSubmitClickListener(AddStoreActivity_ViewBinding binding, AddStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
