/*
 * Reports a tap on an empty cell to the RSVView's data source, using the row and day offset
 * captured when the listener was created.
 */
package roomstate;

import android.view.View;

import com.bravira.roomstateview.RSVView;

/**
 * 点空白格 (第 row 个房屋, 今天起第 col 天): 新增入住
 */
public class CellClickListener implements View.OnClickListener {

    public final RSVView view;
    public final int row;
    public final int col;

    public CellClickListener(RSVView view, int row, int col) {
        this.view = view;
        this.row = row;
        this.col = col;
    }

    @Override
    public void onClick(View v) {
        // When no data source is set, the tap is dropped.
        if (view.dataSource != null) {
            view.dataSource.onAddOrderClicked(row, col);
        }
    }
}
