/*
 * Tells the TenantFormAdapter listener that a row's room area was tapped, passing the row's
 * adapter position read at tap time; nothing happens while no listener is set.
 */
package app.house.adapter;

import android.view.View;

import recycler.BaseViewHolder;

public class RoomClickListener implements View.OnClickListener {
    public final TenantFormAdapter adapter;
    public final BaseViewHolder holder;


    public RoomClickListener(TenantFormAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TenantFormAdapter.getListener(adapter) != null) {
            TenantFormAdapter.getListener(adapter).onRoomClicked(holder.getAdapterPosition());
        }
    }
}
