/*
 * Key listener for a popup's content that consumes every back key event and dismisses the popup on
 * key-up while it is showing; other keys pass through unhandled.
 */
package listener;

import android.view.KeyEvent;
import android.view.View;

import com.bravira.shortrent.operator.widget.BasePopupWindow;

/**
 * 弹出框内容的返回键监听：按下返回键时关闭弹出框
 */
public class BackKeyListener implements View.OnKeyListener {

    public final BasePopupWindow popupWindow;

    public BackKeyListener(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Returning true for both down and up marks the back key as consumed here, so it is
            // not handled further.
            return true;
        }
        return false;
    }
}
