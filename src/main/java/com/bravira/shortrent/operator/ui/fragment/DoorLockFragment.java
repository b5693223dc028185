/*
 * Lists the door locks of the logged-in operator's current store and opens a chosen lock over
 * Bluetooth. initViews sets up the list, asks the presenter for the first load, points the lock
 * SDK at its server and registers this fragment as the SDK's open-lock listener. The presenter
 * answers through showLockList, and pull-to-refresh, store switches and house changes reload the
 * list. To open a lock, outside listeners store the lock id in pendingLockId and request location
 * permission through the static helpers; when permission is granted, a loading dialog stays up
 * until the SDK reports success or failure.
 */
package com.bravira.shortrent.operator.ui.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;

import contract.LockContract;

import app.presenter.LockListPresenter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.tu.loadingdialog.LoadingDailog;
import com.example.bluetoothsdk.OutSideClass;
import com.example.bluetoothsdk.base.LockConstant;
import com.example.bluetoothsdk.listener.OpenLockListener;
import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.lock.LockListRequestBean;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.lock.SearchLockActivity;
import com.bravira.shortrent.operator.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.house.adapter.LockListAdapter;

import core.BaseFragment;

import listener.LockItemTouchListener;
import listener.LockRefreshListener;

import util.DensityUtil;
import util.SpUtils;
import util.ToastUtil;

import decoration.SpaceItemDecoration;

import permission.PermissionRequester;

/**
 * 门锁管理
 */

public class DoorLockFragment extends BaseFragment<LockListPresenter> implements LockContract.LockListView,
        BGARefreshLayout.BGARefreshLayoutDelegate, OpenLockListener {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_lock)
    public RecyclerView rvLock;

    /**
     * Fetched once in initViews and passed to the SDK with each open request.
     */
    public BluetoothAdapter bluetoothAdapter;
    public LockListAdapter lockAdapter;
    /**
     * Replaced by the presenter's list when that list is non-empty, otherwise cleared in place;
     * the adapter is always given this field.
     */
    public List<LockListResponseBean> lockList;

    /**
     * Created on the first open attempt and reused after that.
     */
    public LoadingDailog loadingDialog;
    public PermissionRequester rxPermissions;
    /**
     * Request code checked in onActivityResult; an OK result retries the permission check and the
     * pending lock open.
     */
    public static final int REQUEST_CODE_SETTINGS = 888;
    /**
     * Must be set through setPendingLockId before checkLocationPermission, because openLock reads
     * it only after permission is granted.
     */
    public String pendingLockId;
    /**
     * 门锁服务器地址设置的键
     */
    public static final String KEY_LOCK_BASE_URI = "LOCK_BASE_URI";

    @Override
    public int getLayoutId() {
        return R.layout.frag_door_lock;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public LockListPresenter createPresenter() {
        return new LockListPresenter();
    }

    @Override
    public void initViews() {
        lockList = new ArrayList<>();

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext(),
                OrientationHelper.VERTICAL, false);
        rvLock.setLayoutManager(layoutManager);

        lockAdapter = new LockListAdapter();
        //设置item间距
        int height = DensityUtil.dp2px(5);
        int mBottomHeight = DensityUtil.dp2px(10);
        int mLeftRight = DensityUtil.dp2px(10);
        rvLock.addItemDecoration(new SpaceItemDecoration(height, height, mLeftRight, mBottomHeight));
        rvLock.setAdapter(lockAdapter);
        // The first load shows the loading indicator; later reloads from refresh and bus events
        // pass false.
        loadLockList(true);

        // The base address must be set before OutSideClass.init. The LOCK_BASE_URI setting points it
        // at another lock server (e.g. a local test server).
        LockConstant.baseUri = (String) SpUtils.get(KEY_LOCK_BASE_URI, "https://unlock.service.example");
        OutSideClass.init(getContext());

        // This fragment receives the open-success and open-failure callbacks for locks opened
        // through the shared SDK instance.
        OutSideClass.getInstance().setOpenLockListener(this);
        //获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //授权
        rxPermissions = new PermissionRequester(this);

        // Taps on list items are handed to LockItemTouchListener along with this fragment.
        rvLock.addOnItemTouchListener(new LockItemTouchListener(this));
    }

    /**
     * 刷新门锁列表
     *
     * @param showLoading 是否显示加载框
     */
    private void loadLockList(boolean showLoading) {
        // The request is built from UserToken: the operator id becomes a string by concatenation,
        // the store id comes from the current store, and setFh gets an empty string. Login info
        // must be present, since it is dereferenced without a check.
        LockListRequestBean bean = new LockListRequestBean();
        bean.setFh("");
        bean.setHoperatorId(UserToken.getInstance().getLoginInfo().hoperators.getId() + "");
        bean.setStoresId(UserToken.getInstance().getLoginInfo().currentStore.storesId);
        presenter.getLockList(bean, showLoading);
    }

    // 供外部监听器访问本页面成员
    public static void callLoadLockList(DoorLockFragment fragment, boolean showLoading) {
        fragment.loadLockList(showLoading);
    }

    public static LockListAdapter getLockAdapter(DoorLockFragment fragment) {
        return fragment.lockAdapter;
    }

    public static void callCheckLocationPermission(DoorLockFragment fragment) {
        fragment.checkLocationPermission();
    }

    public static BluetoothAdapter getBluetoothAdapter(DoorLockFragment fragment) {
        return fragment.bluetoothAdapter;
    }

    /**
     * Returns the id it was given; the fragment keeps it until the next call.
     */
    public static String setPendingLockId(DoorLockFragment fragment, String pendingLockId) {
        fragment.pendingLockId = pendingLockId;
        return pendingLockId;
    }


    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh gestures go to LockRefreshListener, and showLockList stops the spinner
        // again.
        swipeRefreshLayout.setOnRefreshListener(new LockRefreshListener(this));
        // Reports the named page event through GsManager each time the listeners are set up.
        GsManager.getInstance().onEvent("门锁管理页面", null);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the screen opened with REQUEST_CODE_SETTINGS retries the
        // permission check, which then opens pendingLockId if permission is granted.
        if (requestCode == REQUEST_CODE_SETTINGS && resultCode == Activity.RESULT_OK) {
            checkLocationPermission();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadLockList(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so load-more is never begun.
        return false;
    }


    @Override
    public void showLockList(List<LockListResponseBean> lockBeanList) {
        // The spinner is stopped in both branches, whether or not any locks came back.
        swipeRefreshLayout.setRefreshing(false);
        // Null and an empty list are handled alike: the old list is cleared, an empty view with
        // the lock icon and hint text is set, and the adapter is refreshed. A non-empty result
        // replaces lockList by reference.
        if (lockBeanList != null && lockBeanList.size() > 0) {
            this.lockList = lockBeanList;
            lockAdapter.setNewData(lockList);
        } else {
            lockList.clear();
            lockAdapter.setNewData(lockList);
            View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_lock);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无门锁，快去添加门锁哦！");
            lockAdapter.setEmptyView(emptyView);
            lockAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.tv_go_search)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_go_search) {
            // Opens SearchLockActivity with a zoom transition and reports a search event.
            getActivity().startActivity(new Intent(getActivity(), SearchLockActivity.class));
            getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            GsManager.getInstance().onEvent("搜索门锁", null);
        }
    }

    @Override
    public void showMessage(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void showMessage(int error) {
        // Resolves the string resource first; the String overload shows its text as is.
        ToastUtil.show(getResources().getString(error));
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void openLockFailed(int errorCode, String message) {
        // Both callbacks close the dialog that openLock opened. The SDK calls back on its network
        // and Bluetooth threads, so both hop to the main thread first.
        new Handler(Looper.getMainLooper()).post(() -> {
            dismissLoadingDialog();
            // The SDK's failure message is shown unchanged.
            ToastUtil.show(message);
        });
    }

    @Override
    public void openLockSuccess(String macId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            dismissLoadingDialog();
            // On success, the toast shows the MAC id that the SDK passed back.
            ToastUtil.show(macId);
        });
    }

    /**
     * Both subscribers run on the main thread and reload quietly without the loading indicator;
     * neither reads the event's contents.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreSwitchEvent event) {//门店切换，刷新门锁列表
        loadLockList(false);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(HouseChangeEvent event) {//房源变化，刷新门锁列表
        loadLockList(false);
    }

    private void showLoadingDialog() {
        // Cancel and outside-touch dismissal are turned off, so the dialog stays up until
        // dismissLoadingDialog runs.
        if(loadingDialog == null) {
            loadingDialog = new LoadingDailog.Builder(getContext())
                    .setMessage("开锁中...")
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, so a repeated SDK callback
        // simply returns.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void checkLocationPermission() {
        // Fine and coarse location are requested together and granted is one result for both; the
        // pending lock is opened only when it is true.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        openLock(pendingLockId);
                    } else {
                        ToastUtil.show("请开启地理位置权限才能开锁");
                    }
                });
    }


    private void openLock(String lockMac) {
        // The dialog is shown before the SDK call so that it covers the whole attempt.
        showLoadingDialog();
        OutSideClass.getInstance().openLock(lockMac,bluetoothAdapter);
    }
}
