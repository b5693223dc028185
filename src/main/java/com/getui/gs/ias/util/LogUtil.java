package com.getui.gs.ias.util;

import android.util.Log;

/**
 * Logging of the GS pieces under one tag.
 */
public final class LogUtil {

  public static final String TAG = "GS-IAS";

  private LogUtil() {
  }

  public static void log(Object message) {
    Log.d(TAG, String.valueOf(message));
  }
}
