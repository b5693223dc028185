// Stand-in for JPTabBar's tab-selection callback (com.jpeng.jptabbar.OnTabSelectListener).
package com.jpeng.jptabbar;

public interface OnTabSelectListener {

    /** Called after tab index became the selected one. */
    void onTabSelect(int index);

    /** Return true to refuse the selection of tab index. */
    boolean onInterruptSelect(int index);
}
