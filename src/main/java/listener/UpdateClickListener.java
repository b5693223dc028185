/*
 * Forwards taps on the tenant-edit screen's save button to UpdateTenateInfoActivity.onClick.
 * Because this is a plain OnClickListener, quick repeat taps are not debounced.
 */
package listener;

import android.view.View;

import com.bravira.shortrent.operator.ui.activity.order.UpdateTenateInfoActivity;
import com.bravira.shortrent.operator.ui.activity.order.UpdateTenateInfoActivity_ViewBinding;

/**
 * The save button (tv_update); handled in UpdateTenateInfoActivity.onClick.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final UpdateTenateInfoActivity_ViewBinding binding;
    public final UpdateTenateInfoActivity target;

    public UpdateClickListener(UpdateTenateInfoActivity_ViewBinding binding, UpdateTenateInfoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Passes the view through so that the activity's onClick can branch on its id.
        target.onClick(v);
    }
}
