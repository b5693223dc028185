/*
 * Binds each StoreHouse to a row with a title and a nested list of its rooms, built by a fresh
 * VacantHouseAdapter on every bind. HouseActionClickListener and HouseItemClickListener forward
 * taps from that nested list to the one HouseListener stored here. They read the listener at tap
 * time through getListener, so setListener may be called before or after rows are bound. A store
 * with no rooms gets a placeholder instead of rows.
 */
package app.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.StoreHouse;

import java.util.List;

import recycler.ItemAdapter;
import recycler.BaseViewHolder;

public class HouseAdapter extends ItemAdapter<StoreHouse, BaseViewHolder> {
    public interface HouseListener {
        void onHouseAction(HousesInfo info);

        void onHouseClick(HousesInfo info);
    }

    public HouseListener listener;

    public HouseAdapter() {
        super(R.layout.item_vacant_room);
    }

    public static HouseListener getListener(HouseAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, StoreHouse item){

        helper.setText(R.id.txt_month_title, item.name);
        VacantHouseAdapter houseAdapter;
        RecyclerView room =  helper.getView(R.id.rv_room_list);
        room.setLayoutManager(new LinearLayoutManager(mContext));

        // A new nested adapter is made on every bind, and setAdapter replaces the one a recycled
        // row held, so taps always reach the current store's rooms.
        houseAdapter = new VacantHouseAdapter(item.housesInfos);
        houseAdapter.setOnItemChildClickListener(new HouseActionClickListener(this));
        houseAdapter.setOnItemClickListener(new HouseItemClickListener(this));
        room.setAdapter(houseAdapter);

        //暂无数据
        List<HousesInfo> houseInfos = item.housesInfos;
        // For a null or empty room list, the nested data is cleared and the inflated placeholder
        // is added as a header, and notifyDataSetChanged redraws the list so only the placeholder
        // shows.
        if (houseInfos == null || houseInfos.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_empty, null);
            ImageView image = view.findViewById(R.id.img_empty);
            image.setImageResource(R.drawable.icon_empty_box);
            TextView txtJump = view.findViewById(R.id.text_empty);
            txtJump.setText("暂无房屋，快去添加房屋哦！");
            houseAdapter.getData().clear();
            houseAdapter.addHeaderView(view);
            houseAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(HouseListener listener){
        this.listener = listener;
    }
}
