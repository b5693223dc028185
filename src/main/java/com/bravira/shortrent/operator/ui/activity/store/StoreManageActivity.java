/*
 * Shows the logged-in operator's stores in a pull-to-refresh list and lets the user delete one.
 * initData wires the title bar, refresh and list listeners, then asks the presenter for the list,
 * which answers through the StoreContract.View callbacks showStoreList, onHousesChecked and
 * deleteSuccess. The store being acted on lives in the store field; listener-package helpers set
 * and read it through the static accessors, and requestStoreDelete and deleteSuccess both read it,
 * so it must be set before a delete is started. RxBus add and update events reload the list, and a
 * successful delete also rewrites the shared login info in UserToken and persists it.
 */
package com.bravira.shortrent.operator.ui.activity.store;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;

import contract.StoreContract;

import app.presenter.StorePresenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.StoreAddEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreUpdateEvent;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.DeleteStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.GetStoreListRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import app.house.adapter.StoreAdapter;
import app.listeners.StoreDeleteConfirmListener;
import app.listeners.StoreManageItemActionListener;
import app.listeners.StoreManageItemClickListener;
import app.listeners.StoreManageRefreshListener;
import app.listeners.StoreManageTitleBarListener;

import decoration.SpaceItemDecoration;

import prefs.PreferenceHelper;

import util.DensityUtil;
import util.SpUtils;
import util.ToastUtil;

public class StoreManageActivity extends BaseMvpActivity<StoreContract.Presenter> implements StoreContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initData, so every accessor or callback that touches it must run after initData.
     */
    public StoreAdapter adapter;
    /**
     * The store chosen in the list for deletion; null until setSelectedStore is called.
     */
    public Store store;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manage;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Each helper listener is handed the activity and reaches its state through the static
        // accessors below.
        mTitleBar.setListener(new StoreManageTitleBarListener(this));

        mSwipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.main_blue));
        mSwipeRefreshLayout.setOnRefreshListener(new StoreManageRefreshListener(this));

        adapter = new StoreAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 3 dp converted to pixels is used for both of the first two spacing arguments, with zero
        // for the last two.
        int space = DensityUtil.dp2px(3.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));
        adapter.setOnItemClickListener(new StoreManageItemClickListener(this));
        adapter.setOnItemActionListener(new StoreManageItemActionListener(this));
        mRecyclerView.setAdapter(adapter);

        // First load; later loads come from pull-to-refresh, the static refreshStores and the two
        // RxBus subscribers.
        requestStoreList();
    }

    @Override
    public StoreContract.Presenter createPresenter() {
        return new StorePresenter();
    }

    private void requestStoreList() {
        GetStoreListRequest request = new GetStoreListRequest();
        // Needs login info with a hoperators entry; the list is always requested for the logged-in
        // operator only.
        request.hoperatorId = UserToken.getInstance().getLoginInfo().hoperators.getId();
        presenter.getStoreList(request);
    }

    @Override
    public void showStoreList(List<Store> stores) {
        // Stops the refresh spinner on every result, whether the load came from a pull or from
        // code.
        mSwipeRefreshLayout.setRefreshing(false);

        // Empties the list the adapter holds before setData supplies the new stores.
        adapter.getData().clear();
        adapter.setData(stores);
    }

    @Override
    public void onStoreUpdated(Store store) {

    }

    private void requestStoreDelete() {
        DeleteStoreRequest request = new DeleteStoreRequest();
        // Reads the selected store, so setSelectedStore must have run first.
        request.storesId = store.storesId;
        presenter.deleteStore(request);
    }

    // Accessors used by the helper classes in the listeners package
    public static void refreshStores(StoreManageActivity activity) {
        activity.requestStoreList();
    }

    public static StoreAdapter getAdapter(StoreManageActivity activity) {
        return activity.adapter;
    }

    public static StoreContract.Presenter getPresenter(StoreManageActivity activity) {
        return activity.presenter;
    }

    public static void setSelectedStore(StoreManageActivity activity, Store store) {
        activity.store = store;
    }

    public static Store getSelectedStore(StoreManageActivity activity) {
        return activity.store;
    }

    public static void deleteStore(StoreManageActivity activity) {
        activity.requestStoreDelete();
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.show("删除成功");

        // Removes the deleted store from the session's store list before any fallback store is
        // chosen from it.
        UserToken.getInstance().getLoginInfo().StoresList.remove(store);
        // When the deleted store was the current one, the first remaining store becomes current,
        // its id is saved as the store to reopen next time, and StoreSwitchEvent tells subscribers
        // that the current store changed.
        if (store.storesId == UserToken.getInstance().getLoginInfo().currentStore.storesId) {
            UserToken.getInstance().getLoginInfo().currentStore = UserToken.getInstance().getLoginInfo().StoresList.get(0);
            PreferenceHelper.getInstance().put("PREVIOUS_LOGIN_STORE_ID", UserToken.getInstance().getLoginInfo().currentStore.storesId);
            RxBus.get().post(new StoreSwitchEvent());
        }
        // Saved after the current store is replaced, so the saved login info never keeps the
        // deleted store as current.
        SpUtils.saveLoginInfo(UserToken.getInstance().getLoginInfo());

        // Removes the same Store object from the adapter's list and redraws the whole list rather
        // than reloading it from the server.
        adapter.getData().remove(store);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateSuccess() {

    }

    // 门店信息修改后刷新
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreUpdateEvent event) {
        requestStoreList();
    }

    // 增加门店成功通知刷新
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreAddEvent event) {
        requestStoreList();
    }

    // 用于删除门店时检查 该门店下是否有房屋,用于删除门店前移除房屋
    @Override
    public void onHousesChecked(List<HousesInfo> houses) {
        // A null or empty list means the store can be deleted and a confirmation dialog opens; one
        // or more houses block the delete with a toast, so a store holding 2 houses never reaches
        // the dialog.
        if (houses != null && houses.size()>0) {
            ToastUtil.show("请先将门店内的房屋移至其他门店");
        }else {
            // The answer is handled by StoreDeleteConfirmListener, which receives this activity
            // and so can reach deleteStore and the selected store.
            new AlertView(new AlertView.Builder()
                    .setTitle("提示")
                    .setMessage("确定要删除该门店吗?")
                    .setContext(this)
                    .setStyle(AlertView.Style.Alert)
                    .setCancelText("取消")
                    .setOthers(new String[]{"取消","确定"})
                    .setOnItemClickListener(new StoreDeleteConfirmListener(this)))
                    .show();

        }
    }

    @Override
    public void onStoreIdChanged(long storeId) {
    }

    @Override
    public boolean isEventBusEnabled() {
        // True here and false in UpdateStoreActivity; this screen is the one that declares the
        // @Subscribe refresh handlers.
        return true;
    }
}
