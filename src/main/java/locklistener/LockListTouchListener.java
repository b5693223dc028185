/*
 * Attaches to the lock search results list without changing touch handling. It never intercepts,
 * and its touch and disallow callbacks do nothing, so rows get their touches as usual.
 */
package locklistener;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity;

/**
 * 门锁搜索结果列表的触摸监听。搜索页只查找门锁，不开锁：触摸照常交给列表。
 */
public class LockListTouchListener implements RecyclerView.OnItemTouchListener {

    public final SearchLockActivity activity;

    public LockListTouchListener(SearchLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false means onTouchEvent is never handed a gesture, and every touch stays with
        // the list.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
