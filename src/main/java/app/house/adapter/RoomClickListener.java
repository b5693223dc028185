package app.house.adapter;

import android.view.View;

import recycler.BaseViewHolder;

public class RoomClickListener implements View.OnClickListener {
    public final TenantListAdapter2 adapter;
    public final BaseViewHolder holder;


    public RoomClickListener(TenantListAdapter2 adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (TenantListAdapter2.getListener(adapter) != null) {
            // The position is read at click time, so it follows row moves. It is -1 while the
            // holder has no position.
            TenantListAdapter2.getListener(adapter).onRoomClicked(holder.getAdapterPosition());
        }
    }
}
