/*
 * Shows the operator's profile page (avatar, phone, current store name and a house count) and
 * routes the menu taps. initData fills the views from UserToken's login info and asks the
 * HousePresenter for the house list. The presenter answers through showHouses, which only writes
 * the count. RxBus events re-run the house request or rewrite the store name from the same login
 * info. Menu taps open other activities, show AlertView dialogs or a store picker, and every tap
 * except store switch also records a named GsManager event.
 */
package com.bravira.shortrent.operator.ui.fragment;

import com.bumptech.glide.Glide;

import app.contract.house.AddHouseContract;

import app.presenter.HousePresenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.getui.gs.sdk.GsManager;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.MApplication;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.HouseChangeEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreUpdateEvent;
import com.bravira.shortrent.operator.model.bean.home.GetHousesRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.mine.HouseManagerActivity;
import com.bravira.shortrent.operator.ui.activity.mine.UseHelpActivity;
import com.bravira.shortrent.operator.ui.activity.store.PermissionManageActivity;
import com.bravira.shortrent.operator.ui.activity.store.StoreManageActivity;

import java.util.List;

import base.BaseMvpFragment;

import mine.StoreSwitchListener;
import mine.LogoutConfirmListener;
import mine.CallConfirmListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 房东信息
 */
public class MineFragment extends BaseMvpFragment<AddHouseContract.AddHousePresenter> implements AddHouseContract.AddHouseView {

    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_store_name)
    public TextView tv_store_name;
    /**
     * Shows the size of the list from the last house-list response, followed by "套房屋".
     */
    @BindView(R.id.tv_total_store)
    public TextView tv_total_store;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

        // hoperators and currentStore are read from the login info and dereferenced without
        // checks, so both must be set before this fragment loads. The avatar is loaded through the
        // application-wide Glide context, and icon_default_avatar shows both while loading and if
        // the load fails.
        UserModel hoperators = UserToken.getInstance().getLoginInfo().hoperators;
        //设置头像
        Glide.with(MApplication.getInstance()).load(hoperators.getHeadPortrait())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .into(iv_avatar);

        //设置手机号
        tv_phone.setText(hoperators.getJyrlxdh());

        //门店名称
        Store currentStore = UserToken.getInstance().getLoginInfo().currentStore;
        tv_store_name.setText(currentStore.mdmc);

        // Records the page view under a fixed event name with no extra properties.
        GsManager.getInstance().onEvent("我的",null);

        loadHouses();
    }

    private void loadHouses() {
        GetHousesRequest body = new GetHousesRequest();
        // Store and operator are read from the login info at call time, so a request sent after
        // currentStore changes carries the new storesId.
        body.storesId = UserToken.getInstance().getLoginInfo().currentStore.storesId;
        // String concatenation turns the id into the string the request field holds; for example,
        // an id of 42 becomes "42".
        body.hoperatorId = "" + UserToken.getInstance().getLoginInfo().hoperators.getId();
        // The fixed fwrzzt of 0 decides which list comes back, and showHouses counts exactly that
        // list.
        body.fwrzzt = 0;
        // The result is not returned here. It arrives later through the view callbacks, such as
        // showHouses.
        presenter.getHouseList(body);
    }

    /**
     * A house change only affects the count, so just the list is reloaded and the store name is
     * left as is.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(HouseChangeEvent event) {
        loadHouses();
    }

    /**
     * A store switch changes both the houses and the name, so both are refreshed from the current
     * login info.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreSwitchEvent event) {
        loadHouses();
        tv_store_name.setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }

    /**
     * An update to the store's details only rewrites the name; the house count is not reloaded.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreUpdateEvent event) {
        tv_store_name.setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public AddHouseContract.AddHousePresenter createPresenter() {
        return new HousePresenter();
    }

    /**
     * One handler serves all seven menu items and tells them apart by view id.
     */
    @OnClick({R.id.tv_house_manager, R.id.tv_use_help, R.id.tv_online_service, R.id.tv_logout, R.id.tv_store_manage, R.id.tv_permission_manage, R.id.tv_store_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_house_manager:
                startActivity(new Intent(getActivity(), HouseManagerActivity.class));
                GsManager.getInstance().onEvent("房屋管理",null);
                break;
            case R.id.tv_use_help:
                startActivity(new Intent(getActivity(), UseHelpActivity.class));
                GsManager.getInstance().onEvent("使用帮助",null);
                break;
            case R.id.tv_online_service:
                showCustomerServiceDialog();
                GsManager.getInstance().onEvent("在线客服",null);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                GsManager.getInstance().onEvent("退出登录",null);
                break;
            case R.id.tv_store_manage:
                startActivity(new Intent(getActivity(), StoreManageActivity.class));
                GsManager.getInstance().onEvent("门店管理",null);
                break;
            case R.id.tv_permission_manage:
                startActivity(new Intent(getActivity(), PermissionManageActivity.class));
                GsManager.getInstance().onEvent("权限管理",null);
                break;
            case R.id.tv_store_switch:{
                // The store list from login info fills a single-column picker. The picker's
                // selection goes to StoreSwitchListener, which is given this fragment.
                List<Store> stores = UserToken.getInstance().getLoginInfo().StoresList;

                OptionsPickerView<Store> storeChooser = new OptionsPickerBuilder(getContext(), new StoreSwitchListener(this))
                        .setTitleText("切换门店")
                        .setTitleColor(getResources().getColor(R.color.clrA))
                        .setDividerColor(getResources().getColor(R.color.dialog))
                        .build();
                storeChooser.setPicker(stores);
                storeChooser.show();
                break;
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int id) {

    }

    /**
     * 显示退出登录的对话框
     */
    private void showLogoutDialog() {
        // The alert has two buttons, and its taps go to LogoutConfirmListener, which is given this
        // fragment.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setMessage("确认要退出登录吗?");
        builder.setContext(getContext());
        builder.setStyle(AlertView.Style.Alert);
        builder.setCancelText("取消");
        builder.setOthers(new String[]{"取消", "确定"});
        builder.setOnItemClickListener(new LogoutConfirmListener(this));
        AlertView logoutAlertView = new AlertView(builder);
        logoutAlertView.show();
    }

    /**
     * 客服
     */
    private void showCustomerServiceDialog() {
        // The service number is the alert's message, with 取消 and 呼叫 buttons. CallConfirmListener
        // is given this fragment, and dialPhone is public so code holding the fragment can start
        // the dial.
        AlertView.Builder builder = new AlertView.Builder();
        builder.setMessage("400-000-0000");
        builder.setContext(getContext());
        builder.setStyle(AlertView.Style.Alert);
        builder.setCancelText("取消");
        builder.setOthers(new String[]{"取消", "呼叫"});
        builder.setOnItemClickListener(new CallConfirmListener(this));
        AlertView callAlertView = new AlertView(builder);
        callAlertView.show();
    }

    /**
     * Opens the dialer with the number filled in through a tel: URI, so "123" becomes tel:123.
     * ACTION_DIAL leaves the user to confirm the call rather than placing it.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onLoadError(String message) {

    }

    /**
     * Only the count is shown. houses must not be null, since size() is called on it directly.
     */
    @Override
    public void showHouses(List<HousesInfo> houses) {
        //响应房屋列表
        tv_total_store.setText(houses.size()+"套房屋");
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
