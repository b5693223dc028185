/*
 * Forwards debounced taps on the customer service row of the Mine tab to MineFragment.onClick,
 * which picks its action from the clicked view.
 */
package mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.fragment.MineFragment;
import com.bravira.shortrent.operator.ui.fragment.MineFragment_ViewBinding;

/**
 * "在线客服" row of the Mine tab: hands the click to MineFragment.onClick.
 */
public class CustomerServiceClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment target;

    public CustomerServiceClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so that the fragment's onClick can branch on its id.
        target.onClick(view);
    }
}
