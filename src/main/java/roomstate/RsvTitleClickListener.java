/*
 * Debounced click listener on the room-state title. DebouncingOnClickListener drops rapid repeat
 * clicks, and each click it lets through reaches doClick, which passes the clicked view to the
 * fragment's onClick.
 */
package roomstate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment;
import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment_ViewBinding;

/**
 * 房态页标题 (当前门店名) 点击: 交给 RSVFragment.onClick 打开切换门店
 */
public class RsvTitleClickListener extends DebouncingOnClickListener {
    public final RSVFragment_ViewBinding binding;
    public final RSVFragment target;

    public RsvTitleClickListener(RSVFragment_ViewBinding binding, RSVFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
