/*
 * On success, serialises the device info to JSON and sends it, logging any error; failure is
 * ignored.
 */
package com.getui.gs.ias.util;

import android.text.TextUtils;

public final class SdkResultCallback implements ResultCallback {

  @Override
  public void onSuccess(DeviceInfo info) {
    try {
      String infos = info.toJson();
      // Null or empty JSON is not sent.
      if (!TextUtils.isEmpty(infos)) {
        RequestSender.send(infos);
      }
    } catch (Throwable e) {
      LogUtil.log(e.toString());
    }
  }

  @Override
  public void onFailure() {}
}
