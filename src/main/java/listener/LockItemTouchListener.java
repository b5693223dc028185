/*
 * Handles the unlock button in each door-lock row. Constructing the listener registers it as the
 * lock adapter's child-click listener. A tap on the button stores that row's lock id in the
 * fragment and then starts the location-permission check. As an item-touch listener it intercepts
 * nothing.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;
import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment;

import recycler.ItemAdapter;

/**
 * 门锁列表的开锁按钮：记下这一行的锁id（zhsbh），申请定位权限后开锁。
 * Added with addOnItemTouchListener like the adapter helper's item-child click listener; the taps
 * themselves come through the adapter's child click listener, touches pass through untouched.
 */
public class LockItemTouchListener implements RecyclerView.OnItemTouchListener,
        ItemAdapter.ItemChildClickListener {

    public final DoorLockFragment fragment;

    public LockItemTouchListener(DoorLockFragment fragment) {
        this.fragment = fragment;
        // Registration happens as a side effect of construction, so creating a second instance
        // replaces the first as the adapter's child-click listener.
        DoorLockFragment.getLockAdapter(fragment).setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(ItemAdapter adapter, View view, int position) {
        // Clicks on any other child view in the row are ignored.
        if (view.getId() == R.id.btn_item_check_lock) {
            LockListResponseBean lock = DoorLockFragment.getLockAdapter(fragment).getItem(position);
            // Positions with no item, where getItem gives null, are skipped so that no lock id is
            // stored.
            if (lock != null) {
                // The id is stored before the permission check begins, so whatever runs after the
                // check can find which lock to open.
                DoorLockFragment.setPendingLockId(fragment, lock.getZhsbh());
                DoorLockFragment.callCheckLocationPermission(fragment);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false lets every touch reach the rows, which is how the child clicks above are
        // produced.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
