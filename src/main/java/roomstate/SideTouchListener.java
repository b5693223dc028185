/*
 * Touch listener for the house column that consumes every touch, so the column moves only when the
 * cell area scrolls it.
 */
package roomstate;

import android.view.MotionEvent;
import android.view.View;

import com.bravira.roomstateview.RSVView;

/**
 * 左侧房屋列不单独滚动: 它跟随单元格区纵向滚动 (CellScrollListener), 自身的触摸被吃掉
 */
public class SideTouchListener implements View.OnTouchListener {

    public final RSVView view;

    public SideTouchListener(RSVView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
