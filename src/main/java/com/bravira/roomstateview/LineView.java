package com.bravira.roomstateview;

import roomstate.DisplayUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LineView extends View {

	public Paint paint;    //画笔
	public int lineColor;    //线的颜色
	public int angle = 45;

	public LineView(Context context) {
		super(context);

		initPaint();
	}

	public LineView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initPaint();
	}

	public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	/**
	 * The colour and the 1dp stroke are applied to the paint only here, so changing lineColor
	 * later does not recolour the line.
	 */
	private void initPaint(){
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
		lineColor = Color.parseColor("#72C9FF");
		paint.setColor(lineColor);
		paint.setStrokeWidth(DisplayUtils.dp2px(getContext(),1.0F));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		int startX = 0;
		int startY = 0;
		int endX = 0;
		int endY = 0;

		// Start and end mirror each other through the centre (w/2, h/2), so the line passes
		// through the middle of the view, up to integer truncation. angle is in degrees.
		startX = (int) ((w/2) * (1-Math.cos(Math.toRadians(angle))));
		startY = (int) ((h/2) * (1-Math.sin(Math.toRadians(angle))));
		endX = (int) ((w/2) * (1+Math.cos(Math.toRadians(angle))));
		endY = (int) ((h/2) * (1+Math.sin(Math.toRadians(angle))));

		//进行绘制
		canvas.drawLine(startX,startY,endX,endY,paint);
	}
}
