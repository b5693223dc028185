/*
 * Shows one house's details from a HousesInfo passed in the starting intent, and turns its numeric
 * type code into a type name.
 */
package com.bravira.shortrent.operator.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 房屋详情页面
 */

public class HouseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_house_no)
    public TextView tv_house_no;

    @BindView(R.id.tv_district)
    public TextView tv_district;

    @BindView(R.id.tv_house_type)
    public TextView tv_house_type;

    @BindView(R.id.tv_house_address)
    public TextView tv_house_address;

    @BindView(R.id.tv_house_fh)
    public TextView tv_house_fh;

    @BindView(R.id.titleBar)
    public CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initData() {

        // Only the title bar's left button closes the screen. Other actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Expects a HousesInfo extra under the key "house"; its fields are displayed as received.
        HousesInfo housesInfo = intent.getParcelableExtra("house");

        tv_house_no.setText(housesInfo.wyfbh);

        tv_district.setText(housesInfo.xzxq);
        String type = "";
        // Codes "0" to "3" map to the same names, in the same order, as AddHouseActivity's
        // houseTypeOptions, and any other value, including null, leaves the type blank. fwlx is
        // compared as text, so "1" matches but " 1" does not.
        if ("0".equals(housesInfo.fwlx)) {
            type = "酒店式公寓";
        } else if ("1".equals(housesInfo.fwlx)) {
            type = "普通住宅";
        } else if ("2".equals(housesInfo.fwlx)) {
            type = "自建房";
        } else if ("3".equals(housesInfo.fwlx)) {
            type = "其他";
        } else {
            type = "";
        }
        tv_house_type.setText(type);
        tv_house_address.setText(housesInfo.fwdz);
        tv_house_fh.setText(housesInfo.fh);

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
