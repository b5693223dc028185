/*
 * Shows the current store's houses in a pull-to-refresh list and, for some stores, offers a
 * title-bar entry to the add-house screen. initData wires the title bar, the list and its
 * listeners, then calls loadHouses, which builds a GetHousesRequest from the logged-in store and
 * operator and passes it to the presenter. The presenter answers through showHouses on success or
 * onLoadError on failure, and both stop the refresh spinner. A HouseChangeEvent on RxBus,
 * including the one onHouseMoved posts, reaches refresh and reloads the list. Static helpers give
 * listener classes in another package the presenter and a way to reload.
 */
package com.bravira.shortrent.operator.ui.activity.mine;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;

import app.contract.house.AddHouseContract;

import base.BasePresenter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.house.adapter.HouseAdapter;
import app.presenter.HousePresenter;

import butterknife.BindView;

import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.StoreHouse;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import houselistener.HouseManagerClickListener;
import houselistener.HouseManagerItemCallback;
import houselistener.HouseManagerRefreshListener;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;
import util.ToastUtil;

import decoration.SpaceItemDecoration;

public class HouseManagerActivity extends BaseMvpActivity<AddHouseContract.AddHousePresenter>
        implements AddHouseContract.AddHouseView {


    @BindView(R.id.title_bar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.rvHouse)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initData; showHouses replaces its data with a single StoreHouse group on every
     * load.
     */
    public HouseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_manager;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // The left button closes the screen. The right text opens AddHouseActivity and records an
        // analytics event. Other title-bar actions are ignored.
        mTitleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                Intent intent = new Intent(HouseManagerActivity.this, AddHouseActivity.class);
                startActivity(intent);
                GsManager.getInstance().onEvent("添加房屋", null);
            }
        });
        // The add-house text is visible only when the current store's jylx is exactly 1; any other
        // value hides it, so the right-text branch above can't be reached.
        if (UserToken.getInstance().getLoginInfo().currentStore.jylx == 1) {
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            mTitleBar.getRightTextView().setVisibility(View.GONE);
        }

        adapter = new HouseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // One 8dp value in pixels is used for all four insets of every item.
        int space = DensityUtil.dp2px(8.0F);
        SpaceItemDecoration decoration = new SpaceItemDecoration(
                space, space, space, space);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);
        // Each listener is given this activity, so it can reach the presenter and trigger reloads
        // through the static helpers below.
        adapter.setListener(new HouseManagerItemCallback(this));
        adapter.setOnItemClickListener(new HouseManagerClickListener(this));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_main);
        mSwipeRefreshLayout.setOnRefreshListener(new HouseManagerRefreshListener(this));

        // The first load runs last, after the adapter exists, because showHouses writes into the
        // adapter.
        loadHouses();

    }

    @Override
    public AddHouseContract.AddHousePresenter createPresenter() {
        return new HousePresenter();
    }

    /**
     * refresh below is an RxBus subscriber, so this screen reports that it uses the event bus.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void onRefresh() {

    }

    @Override
    public void onLoadError(String msg) {
        showMessage(msg);
        // The spinner is stopped only if a pull-to-refresh started it; a load from initData or an
        // event leaves it untouched.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showHouses(List<HousesInfo> data) {
        // Old rows are dropped before the new group is set, so a reload never appends to the
        // previous result.
        adapter.getData().clear();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The whole response becomes one group: five HousesInfo items give a list with one
        // StoreHouse named after the store's mdmc and holding all five.
        List<StoreHouse> storeHouses = new ArrayList<>();
        StoreHouse storeHouse = new StoreHouse();
        storeHouse.name = UserToken.getInstance().getLoginInfo().currentStore.mdmc;
        storeHouse.housesInfos = data;
        storeHouses.add(storeHouse);
        adapter.setData(storeHouses);
    }

    private void loadHouses() {
        GetHousesRequest request = new GetHousesRequest();
        request.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        // The operator id is turned into a String by concatenating it with an empty string.
        request.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId() + "";
        request.fwrzzt = 0;
        presenter.getHouseList(request);
    }

    // 供外部监听器访问
    public static BasePresenter getPresenter(HouseManagerActivity activity) {
        // The presenter is returned as BasePresenter, so callers must cast it to call contract
        // methods.
        return activity.presenter;
    }

    /**
     * loadHouses is private, so this static entry lets the houselistener classes trigger a
     * reload.
     */
    public static void reloadHouses(HouseManagerActivity activity) {
        activity.loadHouses();
    }

    @Override
    public void onHouseMoved() {
        ToastUtil.show("移动成功");
        // This event also reaches this activity's own refresh subscriber, so a successful move
        // reloads the list here and on any other subscribed screen.
        RxBus.get().post(new HouseChangeEvent());
    }


    /**
     * Runs on the main thread; each HouseChangeEvent triggers a full reload whatever its contents.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(HouseChangeEvent event) {
        loadHouses();
    }

}
