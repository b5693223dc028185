/*
 * Debounced click handler bound to the district view of AddStoreActivity.
 * DebouncingOnClickListener drops rapid repeat clicks. Each click it lets through is passed, view
 * included, to the activity's own onClick.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity;
import com.bravira.shortrent.operator.ui.activity.store.AddStoreActivity_ViewBinding;

public class AddStoreDistrictClickListener extends DebouncingOnClickListener {
    public final AddStoreActivity_ViewBinding binding;
    public final AddStoreActivity activity;

    public AddStoreDistrictClickListener(AddStoreActivity_ViewBinding binding, AddStoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
