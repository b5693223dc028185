/*
 * RecyclerView whose height wraps its content up to maxHeight pixels.
 */
package com.bravira.shortrent.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @function 自定义的RecyclerView 高度自适应一直到最大高度
 */

public class WrapContentRecyclerView extends RecyclerView {

    /**
     * The default, Integer.MAX_VALUE >> 2, fits in the 30-bit size field of a MeasureSpec and
     * works as no cap.
     */
    public int maxHeight = Integer.MAX_VALUE >> 2;

    public WrapContentRecyclerView(Context context) {
        super(context);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapContentRecyclerView(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored. Every measure is AT_MOST maxHeight, so even a fixed
        // or match_parent height from layout becomes wrap-up-to-the-cap.
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Only a changed value triggers a new layout pass.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            requestLayout();
        }
    }

}
