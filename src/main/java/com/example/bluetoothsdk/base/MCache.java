/*
 * Shared static Context holder; callers assign the public field directly.
 */
package com.example.bluetoothsdk.base;

import android.content.Context;

public class MCache {

    public static Context context;
}
