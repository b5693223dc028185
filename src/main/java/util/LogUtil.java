/*
 * Debug-level log helpers. String.valueOf turns a null message into "null", and the one-argument
 * form uses the shared tag.
 */
package util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static final String TAG = "shortrent";

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}
