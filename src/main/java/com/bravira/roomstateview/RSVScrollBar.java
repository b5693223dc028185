/*
 * The vertical counterpart: a ScrollView that forwards each scroll position change to a single
 * optional listener once the superclass has processed it.
 */
package com.bravira.roomstateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RSVScrollBar extends ScrollView {

    /**
     * Only one listener is kept. A later setScrollViewListener call replaces it, and null silences
     * the callback.
     */
    public ScrollViewListener listener = null;

    public RSVScrollBar(Context context) {
        super(context);
    }

    public RSVScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RSVScrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null){
            listener.onScrolled(l,t,oldl,oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        listener = scrollViewListener;
    }

    /**
     * Package-private callback taking the new and old horizontal and vertical offsets.
     */
    interface ScrollViewListener{
        void onScrolled(int x,int y,int oldx,int oldy);
    }
}
