/*
 * Hosts the order screen as a ViewPager of three OrderListFragment tabs, created with statuses 0,
 * 1 and 2, and links it to a sliding tab bar. It has no presenter and its view callbacks do
 * nothing; the lists load and refresh on their own.
 */
package com.bravira.shortrent.operator.ui.fragment.order;

import base.BasePresenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.getui.gs.sdk.GsManager;
import com.bravira.shortrent.operator.R;

import java.util.ArrayList;
import java.util.List;

import app.house.adapter.HousePagerAdapter;

import base.BaseMvpFragment;

public class OrderManageFragment extends BaseMvpFragment {

  /**
   * Order matters: the title at index i labels the list created with status i in onViewCreated.
   */
  public static final String[] TAB_TITLES = {"全部", "今日入住", "今日退房"};

  @BindView(R.id.sliding_tab)
  public SlidingTabLayout mSlidingTabLayout;
  @BindView(R.id.vp_pager)
  public ViewPager mViewPager;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(OrderListFragment.newInstance(0));
    fragments.add(OrderListFragment.newInstance(1));
    fragments.add(OrderListFragment.newInstance(2));
    // A limit equal to the page count keeps all three lists alive, so every tab stays loaded and
    // subscribed while the user switches tabs.
    mViewPager.setOffscreenPageLimit(fragments.size());
    // Child fragment manager, since the pages belong to this fragment's lifecycle.
    mViewPager.setAdapter(new HousePagerAdapter(getChildFragmentManager(),fragments,TAB_TITLES));
    mSlidingTabLayout.setViewPager(mViewPager);
    // Logs a page-view analytics event each time the view is created.
    GsManager.getInstance().onEvent("订单管理页面",null);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_manage;
  }

  @Override
  public void readArguments() {

  }

  @Override
  public void onRefreshRequested() {

  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void showToastRes(int resId) {

  }

  @Override
  public void onError(int msgRes) {

  }
}
