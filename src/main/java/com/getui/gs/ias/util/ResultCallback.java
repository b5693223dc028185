package com.getui.gs.ias.util;

/**
 * Result of reading the device identifiers through the bound service.
 */
public interface ResultCallback {

  void onSuccess(DeviceInfo info);

  void onFailure();
}
