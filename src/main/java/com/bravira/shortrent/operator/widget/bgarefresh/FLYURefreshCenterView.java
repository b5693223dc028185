package com.bravira.shortrent.operator.widget.bgarefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import util.DrawableUtil;

public class FLYURefreshCenterView extends View {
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

    /**
     * 49 frames. A scale of 1.0 only reaches index 40.
     */
    public int[] frameResIds = new int[]{2131230978, 2131230979, 2131230980, 2131230981, 2131230982, 2131230983,
            2131230984, 2131230985, 2131230986, 2131230987, 2131230988, 2131230989, 2131230990, 2131230991, 2131230992,
            2131230993, 2131230994, 2131230995, 2131230996, 2131230997, 2131230998, 2131230999, 2131231000, 2131231001,
            2131231002, 2131231003, 2131231004, 2131231005, 2131231006, 2131231007, 2131231008, 2131231009, 2131231010,
            2131231011, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131231017, 2131231018, 2131231019,
            2131231020, 2131231021, 2131231022, 2131231023, 2131231024, 2131231025, 2131231026};

    /**
     * Setting the scale does not invalidate the view; the new frame appears only on the next draw.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas, this.scale);
    }

    public void drawFrame(Canvas canvas, float scale) {
        // The index is (int)(scale × 40): 0.5 → frame 20, 1.0 → frame 40. A scale above about 1.22
        // runs past the table. Each draw loads and converts the drawable again, then paints it
        // unscaled at the top-left corner.
        Drawable frame = getResources().getDrawable(frameResIds[(int) (scale * 40)]);
        Bitmap frameBitmap = DrawableUtil.drawableToBitmap(frame);
        canvas.drawBitmap(frameBitmap, 0, 0, null);
    }
}
