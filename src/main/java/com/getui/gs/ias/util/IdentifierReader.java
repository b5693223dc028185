package com.getui.gs.ias.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reads the identifiers over the binder of the advertising-id service: call 1 returns the id,
 * call 2 (with a boolean argument) returns whether ad tracking is limited.
 */
public final class IdentifierReader {

  public static final String DESCRIPTOR =
      "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

  private final IBinder binder;

  public IdentifierReader(IBinder binder) {
    this.binder = binder;
  }

  public String read() throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      binder.transact(1, data, reply, 0);
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  public boolean read(boolean paramBoolean) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(paramBoolean ? 1 : 0);
      binder.transact(2, data, reply, 0);
      reply.readException();
      return reply.readInt() != 0;
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
