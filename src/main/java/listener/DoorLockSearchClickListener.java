/*
 * Forwards taps on the door-lock screen's search button to DoorLockFragment.onClick, after
 * ButterKnife's debouncing base class has let the click through.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment;
import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment_ViewBinding;

/**
 * tv_go_search 的点击（ButterKnife 绑定的 onClick）
 */
public class DoorLockSearchClickListener extends DebouncingOnClickListener {

    public final DoorLockFragment_ViewBinding binding;
    public final DoorLockFragment target;

    public DoorLockSearchClickListener(DoorLockFragment_ViewBinding binding, DoorLockFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Passes the tapped view on so that the fragment's shared onClick can branch on its id.
        target.onClick(v);
    }
}
