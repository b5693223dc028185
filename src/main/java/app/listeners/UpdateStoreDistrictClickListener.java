/*
 * Debounced click handler bound to the district view of UpdateStoreActivity.
 * DebouncingOnClickListener drops rapid repeat clicks. Each click it lets through is passed, view
 * included, to the activity's own onClick.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity;
import com.bravira.shortrent.operator.ui.activity.store.UpdateStoreActivity_ViewBinding;

public class UpdateStoreDistrictClickListener extends DebouncingOnClickListener {
    public final UpdateStoreActivity_ViewBinding binding;
    public final UpdateStoreActivity activity;

    public UpdateStoreDistrictClickListener(UpdateStoreActivity_ViewBinding binding, UpdateStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
