/*
 * Keeps the date header and the house column aligned with the cell area of one RSVView as it
 * scrolls.
 */
package roomstate;

import com.bravira.roomstateview.RSVVHScrollView;
import com.bravira.roomstateview.RSVView;

/**
 * 单元格区滚动时, 日期表头跟着横向滚, 左侧房屋列跟着纵向滚
 */
public class CellScrollListener implements RSVVHScrollView.OnScrollerListener {

    public final RSVView view;

    public CellScrollListener(RSVView view) {
        this.view = view;
    }

    @Override
    public void onScroll(int x, int y) {
        if (RSVView.getHeaderScroll(view) != null) {
            // Only the x offset is copied, so the header never scrolls vertically.
            RSVView.getHeaderScroll(view).scrollTo(x, 0);
        }
        if (RSVView.getSideScroll(view) != null) {
            // Only the y offset is copied, and a pane that is missing is skipped.
            RSVView.getSideScroll(view).scrollTo(0, y);
        }
    }
}
