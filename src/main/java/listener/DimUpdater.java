/*
 * Animation listener that on each frame passes the animator's current float value to
 * BasePopupWindow.applyWindowAlpha, so the popup's window alpha follows the animation.
 */
package listener;

import android.animation.ValueAnimator;

import com.bravira.shortrent.operator.widget.BasePopupWindow;

/**
 * 弹出框显示时逐步调暗窗口背景
 */
public class DimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BasePopupWindow popupWindow;

    public DimUpdater(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BasePopupWindow.applyWindowAlpha(popupWindow, (Float) animation.getAnimatedValue());
    }
}
