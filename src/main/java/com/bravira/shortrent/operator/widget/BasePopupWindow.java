/*
 * Base popup that dims the host Activity window while it is shown and restores it on dismiss. Each
 * show override calls the platform show and then starts a 360 ms animator from 1.0 down to
 * dimAmount. dismiss starts a 320 ms animator back to 1.0 and then notifies dismissListener; the
 * animators feed their values to DimUpdater and UndimUpdater, which are built on this popup. The
 * context must be an Activity, because setWindowAlpha casts it. setOutsideTouchable keeps the real
 * background in step with the outside-touch flag.
 */
package com.bravira.shortrent.operator.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import listener.BackKeyListener;
import listener.DimUpdater;
import listener.UndimUpdater;

/**
 * 自定义的各种popuwindow弹出框基类
 */

public class BasePopupWindow extends PopupWindow {

    /**
     * 上下文
     */
    public Context context;
    /**
     * 背景图
     */
    public Drawable backgroundDrawable;
    /**
     * Window alpha while the popup is up. Both animators read it when they are created, so a
     * change made before show affects the dim and the undim alike.
     */
    public float dimAmount = 0.4f;
    public OnDismissListener dismissListener;
    /**
     * Focus in touch mode lets the content view receive key events, so the back key reaches
     * BackKeyListener.
     */
    private void initKeyListener(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
        }
    }

    public BasePopupWindow(Context context) {
        this.context = context;
        initPopup();
    }

    /**
     * Static bridge to the private setWindowAlpha, taking the popup explicitly.
     */
    public static void applyWindowAlpha(BasePopupWindow window, float alpha) {
        window.setWindowAlpha(alpha);
    }

    private void initPopup() {
        // Sets defaults: dialog animation, full width, wrapped height and focusable.
        // Outside-touchable goes through the override, which here also installs a transparent
        // ColorDrawable because no background is stored yet.
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }
    private ValueAnimator createShowAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, dimAmount);
        valueAnimator.addUpdateListener(new DimUpdater(this));
        valueAnimator.setDuration(360);
        return valueAnimator;
    }
    private ValueAnimator createDismissAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(dimAmount, 1.0f);
        valueAnimator.addUpdateListener(new UndimUpdater(this));
        valueAnimator.setDuration(320);
        return valueAnimator;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The undim animator starts after the window is gone. The listener runs right away, before
        // the 320 ms animation ends.
        createDismissAnimator().start();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }


    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stores the drawable; re-applying the current outside-touch flag decides whether the
        // popup really gets it. A null passed while outside-touchable is replaced by a transparent
        // drawable.
        this.backgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }
    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // Measuring with UNSPECIFIED gives the view its natural size before the popup uses it.
            // A null view is ignored, so any earlier content stays.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            super.setContentView(contentView);
            initKeyListener(contentView);
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Throws ClassCastException if the popup was built with a non-Activity context. The alpha
        // applies to the whole host window, where 1.0 is opaque.
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dimming starts only after the platform show returns, as in the other show overrides
        // here.
        createShowAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createShowAnimator().start();
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createShowAnimator().start();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
