/*
 * Debounced click handler for the edit-store save view. DebouncingOnClickListener drops rapid
 * repeat clicks. Each click it lets through is passed to UpdateStoreActivity.onClick, where the
 * activity decides the action by the view it receives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;
import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity_ViewBinding;

public class UpdateStoreSaveClickListener extends DebouncingOnClickListener {
    public final UpdateStoreActivity_ViewBinding binding;
    public final UpdateStoreActivity activity;

    public UpdateStoreSaveClickListener(UpdateStoreActivity_ViewBinding binding, UpdateStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
