// Stand-in for JPTabBar (com.jpeng:JPTabBar): a bottom tab bar of icon+title tabs, built with setTitles/setNormalIcons/setSelectedIcons/generate, kept in step with a ViewPager.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain LinearLayout of icon-and-title tabs: unlike the library's JPTabBar, it reads none of its
 * own XML attributes (colours, icon and text sizes) and draws no badges or tab animations, so
 * every tab uses the two fixed colours below.
 */
public class JPTabBar extends LinearLayout {

    public static final int NORMAL_COLOR = Color.parseColor("#999999");
    public static final int SELECTED_COLOR = Color.parseColor("#3F7CF6");

    public String[] titles = new String[0];
    public int[] normalIcons = new int[0];
    public int[] selectedIcons = new int[0];
    public final List<LinearLayout> tabs = new ArrayList<>();
    public int selectedIndex = 0;
    public ViewPager container;
    public OnTabSelectListener tabListener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        this.normalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        this.selectedIcons = icons;
        return this;
    }

    /** Builds one tab per title. */
    public void generate() {
        removeAllViews();
        tabs.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> setSelectTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        updateTabs();
    }

    public void setContainer(ViewPager pager) {
        this.container = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) {
                    selectedIndex = position;
                    updateTabs();
                    if (tabListener != null) {
                        tabListener.onTabSelect(position);
                    }
                }
            }
        });
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.tabListener = listener;
    }

    public int getSelectPosition() {
        return selectedIndex;
    }

    /** Selects tab index unless the listener interrupts it; moves the ViewPager along. */
    public void setSelectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (tabListener != null && tabListener.onInterruptSelect(index)) {
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        updateTabs();
        if (container != null && container.getCurrentItem() != index) {
            container.setCurrentItem(index, false);
        } else if (changed && tabListener != null) {
            tabListener.onTabSelect(index);
        }
    }

    public void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            ImageView icon = (ImageView) tab.getChildAt(0);
            int[] icons = selected ? selectedIcons : normalIcons;
            if (i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(selected);
        }
    }
}
