/*
 * Lists the people managing the current store, with the operator first and then the managers the
 * store returns. requestManagerList sends a CheckStoreRequest for the current store through
 * ManagerPresenter, and onStoreLoaded rebuilds the adapter from the reply. Reloads come from
 * pull-to-refresh, a ManagerChangeEvent on the bus, onRetry, and the static refreshList. Item
 * clicks and item actions go to their listener classes, which reach the adapter and presenter
 * through the static getters.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import com.hwangjr.rxbus.annotation.Subscribe;

import contract.PermissionContract;

import app.house.adapter.ManagerListAdapter;
import app.listeners.PermissionManageItemActionListener;
import app.listeners.PermissionManageItemClickListener;
import app.listeners.PermissionManageRefreshListener;
import app.listeners.PermissionManageTitleBarListener;
import app.presenter.ManagerPresenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.ManagerChangeEvent;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.Manager;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import util.DensityUtil;

import decoration.SpaceItemDecoration;

public class PermissionManageActivity
        extends BaseMvpActivity<PermissionContract.PermissionPresenterView>
        implements PermissionContract.PermissionView {

    @BindView(R.id.mTitleBar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initData; onStoreLoaded relies on it being set, so initData must run before the
     * first reply arrives.
     */
    public ManagerListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manager;
    }

    @Override
    public PermissionContract.PermissionPresenterView createPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        // true here, unlike both add screens; refresh is this class's bus subscriber.
        return true;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        mTitleBar.setListener(new PermissionManageTitleBarListener(this));
        // The title bar's right text is visible only when the current store's jylx is 1; any other
        // value hides it.
        if (UserToken.getInstance().getLoginInfo().currentStore.jylx == 1) {
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            mTitleBar.getRightTextView().setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(new PermissionManageRefreshListener(this));

        adapter = new ManagerListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 3dp converted to pixels and used for the first two decoration spacings; the other two
        // are 0.
        int px = DensityUtil.dip2px(3.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(px, px, 0, 0));
        adapter.setOnItemClickListener(new PermissionManageItemClickListener(this));
        adapter.setOnItemActionListener(new PermissionManageItemActionListener(this));
        mRecyclerView.setAdapter(adapter);

        // Loads the list once at start; later loads come from the refresh paths.
        requestManagerList();
    }

    //刷新
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(ManagerChangeEvent event) {
        // Runs on the main thread as the annotation requests; the event's contents are not used.
        requestManagerList();
    }

    /**
     * Each call builds a fresh request from the login info at call time, so a changed currentStore
     * changes what the next load fetches.
     */
    private void requestManagerList() {
        CheckStoreRequest checkStoreRequest = new CheckStoreRequest();
        checkStoreRequest.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        presenter.checkStore(checkStoreRequest);
    }

    // Accessors used by the helper classes in the listeners package
    public static void refreshList(PermissionManageActivity activity) {
        activity.requestManagerList();
    }

    public static ManagerListAdapter getAdapter(PermissionManageActivity activity) {
        return activity.adapter;
    }

    public static PermissionContract.PermissionPresenterView getPresenter(PermissionManageActivity activity) {
        return activity.presenter;
    }

    @Override
    public void onStoreLoaded(Store store) {
        // Stops the spinner whatever started the load. Old rows are cleared, then a Manager built
        // from the store's jyrxm, jyrzjhm and jyrlxdh with type 1 goes in at index 0. With two
        // managers in the reply, the adapter ends up with three rows, the type 1 entry first.
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.getData().clear();
        Manager mManager = new Manager();
        mManager.gjxm = store.jyrxm;
        mManager.zjhm = store.jyrzjhm;
        mManager.lxdh = store.jyrlxdh;
        mManager.type = 1;
        // This inserts into the store object's own list and assumes stewardRequest is non-null.
        store.stewardRequest.add(0, mManager);
        adapter.addData(store.stewardRequest);
    }

    /**
     * Adding managers happens on the separate add screen, so this callback does nothing here.
     */
    @Override
    public void onAddManagerSuccess() {
    }

    @Override
    public void onRetry() {
        requestManagerList();
    }
}
