/*
 * Hosts the main screen: a four-tab bar linked to a ViewPager of four fragments, with the current
 * store's name shown in the title bar. On start it asks LoginPresenter to check the saved token.
 * If the reply reports a timeout, it clears stored preferences and the session and opens the login
 * screen. Store update and store switch events from the bus rewrite the title from the current
 * store in the login info.
 */
package com.bravira.shortrent.operator.ui.activity;

import contract.LoginContract;

import app.presenter.LoginPresenter;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.house.adapter.HousePagerAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;

import butterknife.BindView;

import com.hwangjr.rxbus.thread.EventThread;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.model.bean.busbean.StoreSwitchEvent;
import com.bravira.shortrent.operator.model.bean.busbean.StoreUpdateEvent;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenRequestBean;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.bravira.shortrent.operator.ui.activity.login.LoginActivity;
import com.bravira.shortrent.operator.ui.base.BaseMvpActivity;
import com.bravira.shortrent.operator.ui.fragment.DoorLockFragment;
import com.bravira.shortrent.operator.ui.fragment.MineFragment;
import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment;
import com.bravira.shortrent.operator.ui.fragment.order.OrderManageFragment;
import com.jpeng.jptabbar.JPTabBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import listener.MainTabListener;
import listener.StoreTitleClickListener;

import session.SessionManager;

import util.SpUtils;
import util.ToastUtil;

public class MainActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Tab labels are home, order management, door lock management and mine; index i must match
     * icon i and fragment i in initData.
     */
    public static final String[] TAB_TITLES = {"首页", "订单管理", "门锁管理", "我的"};
    /**
     * Titles handed to the pager adapter, in the same order as TAB_TITLES; the first page is
     * titled room status management rather than home.
     */
    public static final String[] PAGE_TITLES = {"房态管理", "订单管理", "门锁管理", "我的"};

    @BindView(R.id.title_bar)
    public CommonTitleBar mTitleBar;
    @BindView(R.id.viewpager_main)
    public ViewPager mViewPager;
    @BindView(R.id.tab_bar)
    public JPTabBar mTabBar;

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void onUserLoaded(UserModel model) {

    }

    @Override
    public void onLoginInfoLoaded(LoginInfo model) {

    }

    @Override
    public void onTokenChecked(CheckTokenResponseBean bean) {
        // A null reply, or one without the timeout flag, leaves the user on this screen; only an
        // expired token runs the logout steps.
        if (bean != null && bean.getIsTimeout()) {
            // Tells the user the login has expired, then clears both stored preferences and the
            // in-memory session before opening LoginActivity; this activity is not finished here.
            ToastUtil.show("登录信息已过期，请重新登录");
            SpUtils.clear();
            SessionManager.getInstance().clear();
            launchActivity(LoginActivity.class);
        }
    }

    /**
     * Runs on the main thread because it touches a view. It assumes the title bar's center custom
     * view is a TextView and that the login info and its currentStore are non-null; otherwise the
     * cast or the dereference throws.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refresh(StoreUpdateEvent event) {
        ((TextView) (mTitleBar.getCenterCustomView()))
                .setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }

    /**
     * 切换门店刷新
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void switchStore(StoreSwitchEvent event) {
        ((TextView) (mTitleBar.getCenterCustomView()))
                .setText(UserToken.getInstance().getLoginInfo().currentStore.mdmc);
    }

    @Override
    public void initViews() {
        // Builds the token check from the logged-in operator's phone and token; the presenter's
        // answer comes back through onTokenChecked.
        CheckTokenRequestBean bean = new CheckTokenRequestBean();
        bean.setPhone(UserToken.getInstance().getLoginInfo().hoperators.getJyrlxdh());
        bean.setToken(UserToken.getInstance().getLoginInfo().hoperators.getToken());
        presenter.checkToken(bean);
    }

    @Override
    public void initData() {
        // The titles and both icon arrays are index-aligned, giving four tabs, four normal icons
        // and four selected icons; generate() builds the tabs from them.
        mTabBar.setTitles(TAB_TITLES)
                .setNormalIcons(new int[]{R.mipmap.icon_house, R.mipmap.icon_order, R.mipmap.icon_doorlock, R.mipmap.icon_mine})
                .setSelectedIcons(R.mipmap.icon_house_select, R.mipmap.icon_order_select, R.mipmap.icon_doorlock_select, R.mipmap.icon_mine_select)
                .generate();

        // Fragment order must match the tab order above, since setContainer links tab i to page i.
        List<Fragment> list = new ArrayList<>();
        list.add(new RSVFragment());
        list.add(new OrderManageFragment());
        list.add(new DoorLockFragment());
        list.add(new MineFragment());
        HousePagerAdapter adapter = new HousePagerAdapter(getSupportFragmentManager(), list, PAGE_TITLES);

        mViewPager.setAdapter(adapter);
        // With a limit of list.size(), which is 4, every page stays within range of any current
        // page, so switching tabs keeps all fragments alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(list.size());

        mTabBar.setContainer(mViewPager);
        ((TextView) (mTitleBar.getCenterCustomView())).setText(
                UserToken.getInstance().getLoginInfo().currentStore.mdmc);
        // Taps on the store name go to StoreTitleClickListener, which receives this activity.
        mTitleBar.getCenterCustomView().setOnClickListener(new StoreTitleClickListener(this));
        mTabBar.setTabListener(new MainTabListener(this));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * This presenter is the one whose checkToken call initViews makes.
     */
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
