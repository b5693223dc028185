/*
 * Returns the given activity unchanged, and throws IllegalStateException when it is null or
 * already finishing.
 */
package util;

import android.app.Activity;

/**
 * 检查当前页面是否可用
 */
public class SessionChecker {

    /**
     * 当前没有可用的页面时抛出异常（选择器需要依附在页面上）
     */
    public static Activity check(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            throw new IllegalStateException("No current activity");
        }
        return activity;
    }
}
