/*
 * View that draws one frame of a 49-frame drawable sequence, chosen by scale, at its top-left
 * corner on every draw. setScale only stores the value, so a caller who wants the new frame on
 * screen must invalidate the view. Each draw loads the chosen drawable from resources and turns it
 * into a bitmap through DrawableUtil.
 */
package com.bravira.shortrent.operator.widget.bgarefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bravira.shortrent.operator.R;

import util.DrawableUtil;

public class FLYURefreshCenterView extends View {
    /**
     * Maps to frame (int)(scale × 40), so 0.5 gives frame 20 and 1.0 gives frame 40. Frames above
     * 40 need a scale above 1, and a scale of 1.225 or more indexes past the last frame, 48.
     */
    public float scale = 0.0f;

    public FLYURefreshCenterView(Context context) {
        super(context);
    }

    public FLYURefreshCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLYURefreshCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int[] frameResIds = new int[]{R.drawable.flyu_refresh_00, R.drawable.flyu_refresh_01, R.drawable.flyu_refresh_02, R.drawable.flyu_refresh_03,
            R.drawable.flyu_refresh_04, R.drawable.flyu_refresh_05, R.drawable.flyu_refresh_06, R.drawable.flyu_refresh_07,
            R.drawable.flyu_refresh_08, R.drawable.flyu_refresh_09, R.drawable.flyu_refresh_10, R.drawable.flyu_refresh_11,
            R.drawable.flyu_refresh_12, R.drawable.flyu_refresh_13, R.drawable.flyu_refresh_14, R.drawable.flyu_refresh_15,
            R.drawable.flyu_refresh_16, R.drawable.flyu_refresh_17, R.drawable.flyu_refresh_18, R.drawable.flyu_refresh_19,
            R.drawable.flyu_refresh_20, R.drawable.flyu_refresh_21, R.drawable.flyu_refresh_22, R.drawable.flyu_refresh_23,
            R.drawable.flyu_refresh_24, R.drawable.flyu_refresh_25, R.drawable.flyu_refresh_26, R.drawable.flyu_refresh_27,
            R.drawable.flyu_refresh_28, R.drawable.flyu_refresh_29, R.drawable.flyu_refresh_30, R.drawable.flyu_refresh_31,
            R.drawable.flyu_refresh_32, R.drawable.flyu_refresh_33, R.drawable.flyu_refresh_34, R.drawable.flyu_refresh_35,
            R.drawable.flyu_refresh_36, R.drawable.flyu_refresh_37, R.drawable.flyu_refresh_38, R.drawable.flyu_refresh_39,
            R.drawable.flyu_refresh_40, R.drawable.flyu_refresh_41, R.drawable.flyu_refresh_42, R.drawable.flyu_refresh_43,
            R.drawable.flyu_refresh_44, R.drawable.flyu_refresh_45, R.drawable.flyu_refresh_46, R.drawable.flyu_refresh_47,
            R.drawable.flyu_refresh_48};

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws with the stored field; drawFrame can also be called directly with any scale on
        // another canvas.
        drawFrame(canvas, this.scale);
    }

    public void drawFrame(Canvas canvas, float scale) {
        // The truncating cast picks the frame. The resource lookup and the bitmap conversion both
        // run on every onDraw.
        Drawable frame = getResources().getDrawable(frameResIds[(int) (scale * 40)]);
        Bitmap frameBitmap = DrawableUtil.drawableToBitmap(frame);
        // Drawn at (0, 0) with no Paint and no scaling, so the frame keeps its own pixel size
        // whatever the view's bounds are.
        canvas.drawBitmap(frameBitmap, 0, 0, null);
    }
}
