/*
 * Shows the logged-in operator's houses in a pull-to-refresh list and offers logout. initData
 * wires the list and adapter, then fires the first load. loadHouses sends a request through the
 * presenter, which answers by calling showHouses or showError; both of those stop the refresh
 * spinner. A pull and a new intent delivered to the running activity both go through reloadHouses,
 * which repeats the same request.
 */
package com.bravira.shortrent.operator.ui.activity.home;

import statusbar.StatusBarHelper;

import app.contract.house.HousesAppContract;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.house.adapter.HouseListAdapter;
import app.presenter.HousesAppPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.home.GetHousesAppRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;

import homelistener.LogoutConfirmListener;

import java.util.List;

import util.DensityUtil;

import decoration.SpaceItemDecoration;

public class HouseListActivity extends BaseMvpActivity<HousesAppPresenter> implements HousesAppContract.HousesAppView {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initData before the first load, so showHouses can rely on it being set.
     */
    public HouseListAdapter adapter;
    /**
     * Inflated once in initData and reused for every empty result.
     */
    public View emptyView;

    private void loadHouses() {

        GetHousesAppRequest request = new GetHousesAppRequest();
        // Reads the operator id from the login info held by UserToken, so a logged-in session is
        // required. The id is turned into a string by concatenation.
        request.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId() + "");
        presenter.getHousesApp(request);
    }

    private void reloadHouses() {
        loadHouses();
    }

    @Override
    public void showHouses(List<HousesInfo> houses) {
        if (houses == null || houses.size() == 0) {
            mSwipeRefreshLayout.setEnabled(false);//空视图禁止下拉刷新
            // Empties the adapter's own list in place so old rows disappear. notifyDataSetChanged
            // below then redraws the list with the empty view.
            adapter.getData().clear();
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            // Turns pull-to-refresh back on, since an earlier empty result may have switched it
            // off.
            adapter.setNewData(houses);
        }
        // Runs for both branches and ends any spinner a pull started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String error) {
        // Stops the spinner on failure too, so it does not keep turning after an error.
        mSwipeRefreshLayout.setRefreshing(false);
        showMessage(error);
    }

    @OnClick(R.id.tv_logout)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_logout) {
            // The dialog offers two buttons plus a separate cancel text. What a choice does is
            // left to LogoutConfirmListener, which receives this activity.
            AlertView.Builder mAlertViewExt = new AlertView.Builder();
            mAlertViewExt.setTitle("提示");
            mAlertViewExt.setMessage("确认要退出登录吗?");
            mAlertViewExt.setContext(this);
            mAlertViewExt.setStyle(AlertView.Style.Alert);
            mAlertViewExt.setCancelText("取消");
            mAlertViewExt.setOthers(new String[]{"取消", "确定"});
            mAlertViewExt.setOnItemClickListener(new LogoutConfirmListener(this));
            new AlertView(mAlertViewExt).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches again whenever the activity gets a new intent while running, so the list is
        // refreshed instead of keeping the earlier result.
        reloadHouses();
    }

    @Override
    public void initData() {
        StatusBarHelper.with(this).titleBar(R.id.view_title_bar).init();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);//设置刷新进度条颜色
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadHouses());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent so its layout params fit, but not attached. The
        // adapter shows it only through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(R.string.empty_house);
        // Must exist before loadHouses at the end of this method, because the answer lands in
        // showHouses.
        adapter = new HouseListAdapter(R.layout.item_list_house, HouseListActivity.this);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F), 0, 0));
        mRecyclerView.setAdapter(adapter);

        loadHouses();
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public HousesAppPresenter createPresenter() {
        return new HousesAppPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_list;
    }
}
