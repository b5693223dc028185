/*
 * LinearLayoutManager subclass that adds no behaviour. The one-argument constructor gives the
 * inherited vertical, non-reversed layout, and the three-argument one passes orientation and
 * reversal straight through.
 */
package com.bravira.shortrent.operator.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表用的 LinearLayoutManager, 默认竖向
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
