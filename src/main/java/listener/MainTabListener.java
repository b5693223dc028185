/*
 * Connects the bottom tab bar to the main ViewPager, so that selecting a tab shows the page at the
 * same index and no selection is refused.
 */
package listener;

import com.bravira.shortrent.operator.ui.activity.MainActivity;
import com.jpeng.jptabbar.OnTabSelectListener;

/**
 * 首页底部标签：选中标签时切换到对应页面，不拦截任何标签
 */
public class MainTabListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int index) {
        // Does nothing before the pager is bound or when the page is already shown. The false
        // argument switches without the scroll animation.
        if (activity.mViewPager != null && activity.mViewPager.getCurrentItem() != index) {
            activity.mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false lets every tab selection go ahead.
        return false;
    }
}
