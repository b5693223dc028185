/*
 * Binds one manager row with name, a masked ID number, phone and a type tag. Type 1 rows get the
 * 经营人 tag and never show the delete button. Other rows show it only when the logged-in user's
 * current store has jylx 1. Delete clicks are registered with addOnClickListener.
 */
package app.house.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.store.Manager;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

public class ManagerListAdapter extends ItemAdapter<Manager, BaseViewHolder> {
    public ManagerListAdapter() {
        super(R.layout.rv_item_manager_first);
    }

    @Override
    public void convert(BaseViewHolder helper, Manager item) {

        helper.setText(R.id.tv_item_name, item.gjxm);
        if (!TextUtils.isEmpty(item.zjhm)) {
            String maskedIdNumber = item.zjhm;
            // An 18-character number ending in x or X is masked by position here, because the
            // all-digit regexes below would not match the final letter. The first 3 and last 4
            // characters stay, with 11 stars between them.
            if ((maskedIdNumber.endsWith("x") || maskedIdNumber.endsWith("X")) && maskedIdNumber.length() == 18) {
                maskedIdNumber = maskedIdNumber.substring(0, 3) + "***********" + maskedIdNumber.substring(14, 18);
            } else if (item.zjhm.length() == 15) {
                // Keeps the first 3 and last 4 digits of a 15-digit number and puts 8 stars
                // between them; a value whose length is neither 15 nor 18 is shown unmasked.
                maskedIdNumber = item.zjhm.replaceAll("(\\d{3})\\d{8}(\\d{4})", "$1********$2");
            } else if (item.zjhm.length() == 18) {
                maskedIdNumber = item.zjhm.replaceAll("(\\d{3})\\d{11}(\\d{4})", "$1***********$2");
            }
            helper.setText(R.id.tv_item_number, "身份证号:   " + maskedIdNumber);
        }
        helper.setText(R.id.tv_item_phone, "手机号:   " + item.lxdh);
        helper.addOnClickListener(R.id.btn_item_delete_manager);

        TextView tvType = helper.getView(R.id.tv_item_type);
        Button btnDelete = helper.getView(R.id.btn_item_delete_manager);

        if (item.type == 1) {
            // 经营人
            tvType.setText("经营人");
            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_text_white));
            tvType.setBackgroundResource(R.mipmap.icon_tag_manager_opeartor);
            btnDelete.setVisibility(View.GONE);
        } else {
            // 管理人
            tvType.setText("管理人");
            tvType.setTextColor(Color.parseColor("#46C9A9"));
            tvType.setBackgroundResource(R.mipmap.icon_tag_manager);
            btnDelete.setVisibility(UserToken.getInstance().getLoginInfo().currentStore.jylx == 1 ? View.VISIBLE : View.GONE);
        }

    }


}
