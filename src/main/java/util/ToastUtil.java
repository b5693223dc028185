/*
 * Shows short toasts on the application context. It cancels the previous toast first, so rapid
 * messages replace each other instead of queueing; the int overloads resolve a string resource.
 */
package util;

import android.widget.Toast;

import com.bravira.shortrent.operator.MApplication;

/**
 * Toast 工具类
 */
public class ToastUtil {

    /**
     * Held only so the next show can cancel it.
     */
    public static Toast toast;

    public static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        showById(resId);
    }

    public static void showById(int resId) {
        show(MApplication.getInstance().getString(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
