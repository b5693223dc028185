/*
 * Handles one service binding: it reads two identifier values through the binder and reports them
 * or a failure to the callback. Then it unbinds itself, so each connection is used once. The three
 * steps sit in separate try blocks, so a throwing callback still leads to the unbind.
 */
package com.getui.gs.ias.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class SdkServiceConnection implements ServiceConnection {

  public final ResultCallback callback;
  public final Context context;

  public SdkServiceConnection(ResultCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    DeviceInfo info = null;
    try {
      IdentifierReader reader = new IdentifierReader(binder);
      // If either read throws, info stays null and the failure path runs below.
      info = new DeviceInfo(reader.read(), reader.read(true));
    } catch (Exception e) {
      LogUtil.log(e.toString());
    }
    try {
      if (info == null) {
        callback.onFailure();
      } else {
        callback.onSuccess(info);
      }
    } catch (Exception e) {
      LogUtil.log(e.toString());
    }
    try {
      // Unbinding here ends the connection right after the single read.
      context.unbindService(this);
    } catch (Exception e) {
      LogUtil.log(e.toString());
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {}
}
