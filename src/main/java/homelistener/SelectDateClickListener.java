/*
 * Debounced click handler for the date selection screen that hands the clicked view to
 * SelectDateActivity.onClick; DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package homelistener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.home.SelectDateActivity;
import com.bravira.shortrent.operator.ui.activity.home.SelectDateActivity_ViewBinding;

/**
 * SelectDateActivity 的确定按钮 (commonButton)点击: 交给 SelectDateActivity.onClick
 */
public class SelectDateClickListener extends DebouncingOnClickListener {
    public final SelectDateActivity_ViewBinding binding;
    public final SelectDateActivity target;

    public SelectDateClickListener(SelectDateActivity_ViewBinding binding, SelectDateActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so onClick can tell which control was tapped by its id.
        target.onClick(view);
    }
}
