/*
 * A HorizontalScrollView that reports each scroll position change to one optional listener, after
 * the superclass has handled the change.
 */
package com.bravira.roomstateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class RSVHorizontalScrollBar extends HorizontalScrollView {

    /**
     * Holds at most one listener. Setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    public HorizontalScrollViewListener listener = null;

    public RSVHorizontalScrollBar(Context context) {
        super(context);
    }

    public RSVHorizontalScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RSVHorizontalScrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null){
            listener.onScrolled(l,t,oldl,oldt);
        }
    }

    public void setScrollViewListener(HorizontalScrollViewListener scrollViewListener){
        listener = scrollViewListener;
    }

    /**
     * Package-private, so only classes in this package can implement it. It receives the new and
     * previous scroll offsets.
     */
    interface HorizontalScrollViewListener{
        void onScrolled(int x, int y, int oldx, int oldy);
    }
}
