/*
 * Binds each TenantsRequest to a check-in guest form with name, phone, ID number and a room
 * picker. Edits and taps are not written back into the item: NameTextWatcher, PhoneTextWatcher and
 * RoomClickListener report them to TenantFormListener with the row's adapter position.
 * IdTypeClickListener opens an ID-type picker on this adapter's context.
 */
package app.house.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.TenantsRequest;

import recycler.ItemAdapter;
import recycler.BaseViewHolder;
import util.StringUtil;

public class TenantFormAdapter extends ItemAdapter<TenantsRequest, BaseViewHolder> {

    public TenantFormAdapter(){
        // Starts with no data; rows appear once data is supplied.
        super(R.layout.item_check_in_guest_info,null);
    }

    public interface TenantFormListener {
        void onNameChanged(String name, int position);

        void onPhoneChanged(String phone, int position);

        void onIdNumberChanged(String idNumber, int position);

        void onRoomClicked(int hostAdapterPosition);
    }

    public TenantFormListener listener;

    public static TenantFormListener getListener(TenantFormAdapter adapter) {
        return adapter.listener;
    }

    public static Context getHostContext(TenantFormAdapter adapter) {
        return adapter.mContext;
    }

    public void setListener(TenantFormListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, TenantsRequest item){
        EditText etName = helper.getView(R.id.et_name);
        EditText etPhone = helper.getView(R.id.et_phone);
        TextView txtId = helper.getView(R.id.txt_id);

        RelativeLayout roomInfo = helper.getView(R.id.room_info_layout);

        // The guest number is 1-based, so the first row shows "1".
        helper.setText(R.id.txt_index,""+(helper.getAdapterPosition()+1));

        LinearLayout layoutId = helper.getView(R.id.layout_id);//身份证布局
        View divider = helper.getView(R.id.view_divider);
        // rzbz "1" locks the row. Name and phone cannot take focus, the room picker is hidden, and
        // the ID type button gets no listener. An editable row takes focus again, so a row recycled
        // from a locked guest can be typed in.
        boolean editable = !"1".equals(item.rzbz);

        if(!editable){
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        } else {
            etName.setFocusableInTouchMode(true);
            etPhone.setFocusableInTouchMode(true);
        }

        // The room picker shows only on editable rows after the first. indexOf uses equals, so an
        // item equal to the first one also counts as first and hides its picker.
        if (getData().indexOf(item) != 0 && editable) {
            roomInfo.setVisibility(View.VISIBLE);
        } else {
            roomInfo.setVisibility(View.INVISIBLE);
        }

        // Empty name or phone sets "" instead of skipping, so a recycled row does not keep another
        // guest's text.
        if (!StringUtil.isEmpty(item.getZkxm())) {
            etName.setText(item.getZkxm());
        } else{
            etName.setText("");
        }

        if(!StringUtil.isEmpty(item.getLxdh())){
            etPhone.setText(item.getLxdh());
        } else{
            etPhone.setText("");
        }

        // Without an ID number, the ID section and its divider are hidden (GONE); txtId keeps its
        // old text but is not visible.
        if(!StringUtil.isEmpty(item.getZjhm())){
            divider.setVisibility(View.VISIBLE);
            layoutId.setVisibility(View.VISIBLE);
            txtId.setText(item.getZjhm());
        } else{
            divider.setVisibility(View.GONE);
            layoutId.setVisibility(View.GONE);
        }

        // These listeners read the position when the event happens, so they report the row's
        // current place, not its place at bind time.
        roomInfo.setOnClickListener(new RoomClickListener(this,helper));
        etName.addTextChangedListener(new NameTextWatcher(this,helper,etName));
        etPhone.addTextChangedListener(new PhoneTextWatcher(this,helper,etPhone));

        if (editable) {
            TextView btnIdType = helper.getView(R.id.txt_id_type);
            btnIdType.setOnClickListener(new IdTypeClickListener(this));
        }
    }
}
