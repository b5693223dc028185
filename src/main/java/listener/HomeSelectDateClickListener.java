/*
 * Hands debounced taps on the home screen's date icon to HomeFragment.onClick, which picks its
 * action from the clicked view.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.fragment.HomeFragment;
import com.bravira.shortrent.operator.ui.fragment.HomeFragment_ViewBinding;

/**
 * 首页选择日期图标 (iv_select_date) 点击: 交给 HomeFragment.onClick 打开选择日期页
 */
public class HomeSelectDateClickListener extends DebouncingOnClickListener {
    public final HomeFragment_ViewBinding binding;
    public final HomeFragment target;

    public HomeSelectDateClickListener(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Passes the view through so that the fragment's shared onClick can tell this icon apart
        // from its other views.
        target.onClick(view);
    }
}
