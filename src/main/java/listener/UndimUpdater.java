/*
 * Feeds each animation frame's value into the popup's window alpha, so the background brightens
 * step by step as the popup closes.
 */
package listener;

import android.animation.ValueAnimator;

import com.bravira.shortrent.operator.widget.BasePopupWindow;

/**
 * 弹出框关闭时逐步恢复窗口背景亮度
 */
public class UndimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BasePopupWindow popupWindow;

    public UndimUpdater(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so the animator has to produce float values. An int
        // animator would throw a ClassCastException here.
        BasePopupWindow.applyWindowAlpha(popupWindow, (Float) animation.getAnimatedValue());
    }
}
