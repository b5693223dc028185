/*
 * Shows one tab of the current store's houses as a two-column grid with pull-to-refresh, filtered
 * by the status passed to newInstance. The status is kept in the fragment arguments, copied into
 * status by initParams, and sent as fwrzzt on every request. onViewCreated builds the grid,
 * adapter and empty view, while initData and each swipe call loadHouses. The HousePresenter
 * answers through showHouses, which stops the refresh spinner and either fills the adapter or
 * shows the empty view, and load errors become toasts.
 */
package com.bravira.shortrent.operator.ui.fragment.houses;

import app.contract.house.AddHouseContract;

import app.house.adapter.RentStatusAdapter;
import app.presenter.HousePresenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;

import java.util.List;

import base.BaseMvpFragment;

import util.DensityUtil;
import util.ToastUtil;

import decoration.SpaceItemDecoration;

/**
 * 房屋租赁状态
 */
public class HouseStatusFragment extends BaseMvpFragment<AddHouseContract.AddHousePresenter> implements AddHouseContract.AddHouseView {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Set in onViewCreated; showHouses depends on it being set.
     */
    public RentStatusAdapter adapter;
    /**
     * Inflated with the RecyclerView's parent for layout params but not attached to it
     * (attachToRoot is false). The adapter shows it when a list comes back empty.
     */
    public View emptyView;
    public int status;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Keeping the status in the arguments bundle rather than only in a field lets it survive when
     * the system recreates the fragment.
     */
    public static HouseStatusFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("fwrzzt", status);
        HouseStatusFragment fragment = new HouseStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AddHouseContract.AddHousePresenter createPresenter() {
        return new HousePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_status;
    }

    @Override
    public void initParams() {
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        status = getArguments().getInt("fwrzzt");
    }

    @Override
    public void initData() {
        loadHouses();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // A swipe re-sends the same request, and showHouses turns the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadHouses());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        emptyView = getLayoutInflater().inflate(R.layout.layout_recyclerview_empty,
                (ViewGroup) mRecyclerView.getParent(), false);

        adapter = new RentStatusAdapter();
        // 5dp converted to pixels, used as the spacing on all four sides of each item.
        int space = DensityUtil.dp2px(5.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space, space));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Requests the current store's houses of this tab's status: fwrzzt is the tab index (0 全部,
     * 1 已预定, 2 入住中, 3 未入住).
     */
    private void loadHouses() {
        GetHousesRequest body = new GetHousesRequest();
        body.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        body.hoperatorId = "" + UserToken.getInstance().getLoginInfo().hoperators.getId();
        body.fwrzzt = status;
        presenter.getHouseList(body);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onLoadError(String message) {
        showToast(message);
    }

    @Override
    public void showHouses(List<HousesInfo> houses) {
        // Old items are cleared first, so an empty result does not leave the previous list behind
        // the empty view.
        adapter.getData().clear();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null list and an empty list are treated the same and both show emptyView.
        if (houses != null && houses.size() != 0) {
            adapter.setNewData(houses);
        } else {
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToast(int id) {
        // Resolves the string resource into text before showing it.
        ToastUtil.show(getString(id));
    }
}
