/*
 * A drawing surface for a handwritten signature. Each touch gesture adds segments to one shared
 * Path, which is drawn with a black, round-capped stroke over a white background. The empty flag
 * records whether any line has been drawn. clear resets both the path and the flag.
 * getSignatureBitmap renders the same path and paint onto a new white bitmap the size of the view.
 */
package com.bravira.form.signaturepad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名的画板：手指划过处画黑线
 */
public class SignaturePadView extends View {

    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays true until a finger actually moves; SignaturePickerActivity uses it to refuse an
     * unsigned pad.
     */
    public boolean empty = true;

    public SignaturePadView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 6dp converted to pixels; at density 2 this gives 12 px.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new sub-path without clearing earlier strokes, so separate
                // strokes stay separate. Returning true is what lets the view receive the MOVE
                // events that follow.
                path.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // Only movement marks the pad as signed, so a tap with no motion leaves it empty.
                empty = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * 白底黑字的签名图片
     */
    public Bitmap getSignatureBitmap() {
        // Width and height are at least 1 because Bitmap.createBitmap throws on 0, which is the
        // size a view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
