/*
 * Shows the order list screen with a title bar whose left button closes it; it creates an
 * OrderPresenter but requests no data itself.
 */
package com.bravira.shortrent.operator.ui.activity.order;

import app.presenter.OrderPresenter;

import butterknife.BindView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderListActivity extends BaseMvpActivity<OrderPresenter> {

    @BindView(R.id.mTitleBar)
    public CommonTitleBar mTitleBar;

    @Override
    public boolean isEventBusEnabled() {
        // Returns false, unlike OrderDetailActivity, so this screen declares no event bus use.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        mTitleBar.setListener((view, action, extra) -> {
            // The title bar's left button closes the screen.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
        });
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


}
