/*
 * Hands the tapped order cell, captured at construction, to the RSVView's data source.
 */
package roomstate;

import android.view.View;

import com.bravira.roomstateview.RSVView;

/**
 * 点订单单元格: 交给回调打开该订单
 */
public class CellItemClickListener implements View.OnClickListener {

    public final RSVView view;
    public final RoomCell cell;

    public CellItemClickListener(RSVView view, RoomCell cell) {
        this.view = view;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no data source is set.
        if (view.dataSource != null) {
            view.dataSource.onCellClicked(cell);
        }
    }
}
