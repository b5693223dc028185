/*
 * Debounced click handler for the house list that passes the clicked view to
 * HouseListActivity.onClick, which decides what to do; DebouncingOnClickListener drops rapid
 * repeat clicks before doClick runs.
 */
package homelistener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.activity.home.HouseListActivity;
import com.bravira.shortrent.operator.ui.activity.home.HouseListActivity_ViewBinding;

/**
 * HouseListActivity 的退出登录按钮点击: 交给 HouseListActivity.onClick
 */
public class HouseListClickListener extends DebouncingOnClickListener {
    public final HouseListActivity_ViewBinding binding;
    public final HouseListActivity target;

    public HouseListClickListener(HouseListActivity_ViewBinding binding, HouseListActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view itself is passed on so onClick can branch on its id.
        target.onClick(view);
    }
}
