/*
 * Debounced click handler for the reverse-house screen that hands the clicked view to
 * ReverseHouseActivity.onClick; DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package homelistener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.home.ReverseHouseActivity;
import com.bravira.shortrent.operator.ui.activity.home.ReverseHouseActivity_ViewBinding;

/**
 * ReverseHouseActivity 的入离时间点击: 交给 ReverseHouseActivity.onClick
 */
public class ReverseHouseClickListener extends DebouncingOnClickListener {
    public final ReverseHouseActivity_ViewBinding binding;
    public final ReverseHouseActivity target;

    public ReverseHouseClickListener(ReverseHouseActivity_ViewBinding binding, ReverseHouseActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so onClick can tell which row was tapped by its id.
        target.onClick(view);
    }
}
