// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout.BGARefreshLayout), written from this app's callers:
// a vertical LinearLayout wrapping its content; pulling the content down past the header's height and
// releasing starts a refresh (delegate callback) until endRefreshing() hides the header again.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    /**
     * This stub never calls onBGARefreshLayoutBeginLoadingMore and has no load-more footer,
     * whereas the library's BGARefreshLayout asks its delegate for more data when the content is
     * scrolled to its end.
     */
    public interface BGARefreshLayoutDelegate {
        /** Called when a refresh starts (pull released or beginRefreshing()). */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Called when more data is wanted; return false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public enum RefreshStatus {IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING}

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private int mHeaderHeight;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private float mDownY = -1;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder == null ? null : refreshViewHolder.getRefreshHeaderView();
        if (mHeaderView != null) {
            mHeaderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setHeaderTop(-mHeaderHeight);
        }
    }

    /** Starts a refresh as if the user had pulled and released. */
    public void beginRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.REFRESHING;
        setHeaderTop(0);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.handleScale(1.0f, mHeaderHeight);
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /** Ends the refresh and hides the header. */
    public void endRefreshing() {
        if (mCurrentRefreshStatus != RefreshStatus.REFRESHING) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.IDLE;
        // The header is hidden at once by resetting its top padding; the library's
        // BGARefreshLayout animates it closed.
        setHeaderTop(-mHeaderHeight);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndRefreshing();
            mRefreshViewHolder.changeToIdle();
        }
    }

    private void setHeaderTop(int top) {
        if (mHeaderView != null) {
            mHeaderView.setPadding(mHeaderView.getPaddingLeft(), top, mHeaderView.getPaddingRight(), mHeaderView.getPaddingBottom());
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        if (mHeaderView == null || mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        View content = getContentView();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY >= 0 && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return canPull() || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0 || !canPull()) {
                    break;
                }
                // Half the finger's travel moves the header, like a rubber band.
                int moveY = (int) Math.max(0, (event.getY() - mDownY) / 2);
                setHeaderTop(Math.min(moveY, mHeaderHeight * 2) - mHeaderHeight);
                float scale = mHeaderHeight == 0 ? 1.0f : Math.min(1.0f, moveY / (float) mHeaderHeight);
                RefreshStatus status = scale >= 1.0f ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN;
                if (mRefreshViewHolder != null) {
                    mRefreshViewHolder.handleScale(scale, moveY);
                    if (status != mCurrentRefreshStatus) {
                        if (status == RefreshStatus.RELEASE_REFRESH) {
                            mRefreshViewHolder.changeToReleaseRefresh();
                        } else {
                            mRefreshViewHolder.changeToPullDown();
                        }
                    }
                }
                mCurrentRefreshStatus = status;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    beginRefreshing();
                    return true;
                } else if (mCurrentRefreshStatus == RefreshStatus.PULL_DOWN) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    setHeaderTop(-mHeaderHeight);
                    if (mRefreshViewHolder != null) {
                        mRefreshViewHolder.changeToIdle();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
