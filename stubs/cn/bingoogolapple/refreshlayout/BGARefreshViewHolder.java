// Stand-in for BGARefreshLayout's BGARefreshViewHolder (cn.bingoogolapple.refreshlayout), written from this app's callers:
// supplies the pull-down header view and is told of the layout's refresh states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The header shown above the content while pulling and refreshing. */
    public abstract View getRefreshHeaderView();

    /** @param scale 0..1 pulled fraction of the header height; @param moveYDistance pixels pulled. */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
