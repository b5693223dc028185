/*
 * Adapter whose rows use one fixed blank layout and start with no data; convert binds nothing, so
 * all rows look alike.
 */
package app.house.adapter;

import com.bravira.shortrent.operator.R;

import bean.ApiDataBean;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;

public class BlankRecordAdapter extends ItemAdapter<ApiDataBean, BaseViewHolder> {
    public BlankRecordAdapter() {
        super(R.layout.blank_record_blank_layout, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ApiDataBean item) {

    }


}
