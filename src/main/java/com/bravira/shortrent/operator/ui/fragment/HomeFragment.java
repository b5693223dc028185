/*
 * Shows a tabbed house list. onViewCreated makes one HouseStatusFragment per entry in TAB_TITLES,
 * passing each the tab index, and hands them with the titles to a HousePagerAdapter that the
 * sliding tab strip follows. There is no presenter, the message and error callbacks do nothing,
 * and the select-date button opens SelectDateActivity.
 */
package com.bravira.shortrent.operator.ui.fragment;

import base.BasePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravira.shortrent.operator.R;
import com.bravira.shortrent.operator.ui.activity.home.SelectDateActivity;
import com.bravira.shortrent.operator.ui.fragment.houses.HouseStatusFragment;

import java.util.ArrayList;
import java.util.List;

import app.house.adapter.HousePagerAdapter;

import core.BaseFragment;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {
    /**
     * The order fixes the index each page receives: 0 all, 1 booked, 2 checked in, 3 not checked
     * in.
     */
    public static final String[] TAB_TITLES = new String[]{"全部", "已预定", "入住中", "未入住"};
    @BindView(R.id.slidingTabs)
    public SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String tip) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void onError(int error) {

    }

    @OnClick(R.id.iv_select_date)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_date) {
            startActivity(new Intent(getActivity(), SelectDateActivity.class));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> lists = new ArrayList<>();
        // One page is made per title, so adding a title adds a page.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            lists.add(HouseStatusFragment.newInstance(i));
        }

        // The offscreen limit equals the page count, so all four pages stay created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(lists.size());
        mViewPager.setAdapter(new HousePagerAdapter(getChildFragmentManager(), lists, TAB_TITLES));
        // Must follow setAdapter, because the tab strip reads its tabs and titles from the pager's
        // adapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }
}
