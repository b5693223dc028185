/*
 * A frame that scrolls its first child freely in both directions, by drag and by fling. The child
 * is measured at its full content size, and the scroll range on each axis is how far the child
 * exceeds the frame. scrollTo clamps every offset to that range. Each real change is then passed
 * to the listener through onScrollChanged. Interception tracks the touch-down point and takes over
 * the gesture only past the touch slop or while a fling is running. onTouchEvent drives drags and
 * starts flings, and computeScroll advances the fling one frame at a time.
 */
package com.bravira.roomstateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * 横竖两个方向都能拖动的滚动容器, 装房态表的单元格区. 子 View 按内容大小测量, 每次滚动把偏移告诉监听器,
 * 让表头和左侧列跟着滚. 拖动超过 touch slop 才拦截触摸, 所以单元格的点击不受影响.
 */
public class RSVVHScrollView extends FrameLayout {

    /**
     * Receives the new scroll offset after every change, whether it comes from a drag, a fling or
     * a direct scrollTo.
     */
    public interface OnScrollerListener {
        void onScroll(int x, int y);
    }

    public OnScrollerListener listener;

    /**
     * Runs fling animations, which computeScroll steps through frame by frame.
     */
    private final OverScroller scroller;
    /**
     * Created lazily in onTouchEvent and recycled on UP or CANCEL, so it is null between gestures.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * downX and downY mark where the gesture started and are used for the slop test. lastX and
     * lastY hold the previous point for drag deltas.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RSVVHScrollView(Context context) {
        this(context, null);
    }

    public RSVVHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // These values are scaled to the screen density, so the thresholds match platform scroll
        // views.
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollerListener(OnScrollerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // 子 View 不受本容器大小限制, 按内容量
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        // resolveSize keeps this frame within the parent's limits while the child stays larger,
        // and that difference is what gets scrolled.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int getScrollRangeX() {
        // For example, a child 2000 px wide in a frame 800 px wide gives a range of 1200. A
        // narrower child gives 0 rather than a negative value.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private int getScrollRangeY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // The offset is clamped to 0 through the range on each axis. With a range of 1200, a
        // request for 1500 becomes 1200 and a request for -40 becomes 0.
        int clampedX = Math.max(0, Math.min(x, getScrollRangeX()));
        int clampedY = Math.max(0, Math.min(y, getScrollRangeY()));
        // super.scrollTo is skipped when nothing changes, so the listener is not told about a
        // scroll that did not happen.
        if (clampedX != getScrollX() || clampedY != getScrollY()) {
            super.scrollTo(clampedX, clampedY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Reports the new left and top offsets so other views can follow this one's scroll
            // position.
            listener.onScroll(l, t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                // If a fling is still running, a new touch stops it and the gesture is taken at
                // once, so the tap does not reach the cell underneath.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop on both axes keeps the gesture with the child, so a
                // cell click still works.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // The last point is reset where the slop is crossed, so the distance already
                    // travelled is not applied as a jump when dragging begins.
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent here and cancels it for the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event is recorded, including DOWN, so the velocity at UP reflects the whole
        // gesture.
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // DOWN reaches this point when no child consumed it; returning true keeps the MOVE
                // and UP events coming here.
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float x = ev.getX();
                float y = ev.getY();
                // The scroll moves opposite to the finger. For example, lastX 300 and x 280 gives
                // a scroll of 20 more to the right, so the content moves left with the finger. The
                // int cast drops sub-pixel movement on each event.
                scrollTo(getScrollX() + (int) (lastX - x), getScrollY() + (int) (lastY - y));
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second and capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
                    // Velocities are negated for the same reason as the drag delta. The fling is
                    // bounded from 0 to each axis's scroll range.
                    scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, getScrollRangeX(), 0, getScrollRangeY());
                    // This schedules the first frame, which makes computeScroll run.
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The tracker is released back to the pool; the null check above obtains a fresh
                // one for the next gesture.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the fling is running, each frame moves to the scroller's current point and
        // requests another frame. The loop ends once computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
