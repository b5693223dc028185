/*
 * Each run moves the header's left and right texts STEP pixels toward the middle by shrinking the
 * left text's right margin and the right text's left margin, never below 0; null layout params
 * skip that side.
 */
package task;

import android.widget.RelativeLayout;

import com.bravira.shortrent.operator.widget.bgarefresh.BGAFLYURefreshHeader;

/**
 * 下拉头部回弹时，左右两侧文字每次向中间靠拢 2 像素
 */
public class SlideBackRunnable implements Runnable {

    public static final int STEP = 2;

    public final BGAFLYURefreshHeader header;

    public SlideBackRunnable(BGAFLYURefreshHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams left = BGAFLYURefreshHeader.getLeftParams(header);
        RelativeLayout.LayoutParams right = BGAFLYURefreshHeader.getRightParams(header);
        if (left != null) {
            // Example: a margin of 3 becomes 1, then 0, and stays 0 on later runs. Setting the
            // params again requests a layout with the new margin.
            left.rightMargin = Math.max(0, left.rightMargin - STEP);
            BGAFLYURefreshHeader.getLeftText(header).setLayoutParams(left);
        }
        if (right != null) {
            right.leftMargin = Math.max(0, right.leftMargin - STEP);
            BGAFLYURefreshHeader.getRightText(header).setLayoutParams(right);
        }
    }
}
