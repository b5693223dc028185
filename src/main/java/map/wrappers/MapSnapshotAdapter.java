/*
 * Delivers a map snapshot to a MapDelegate.OnSnapshotReadyListener whether the remote side sends a
 * Bitmap directly or an IObjectWrapper around one.
 */
package map.wrappers;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import mapdelegates.ISnapshotCallback;

public class MapSnapshotAdapter extends ISnapshotCallback.Stub {
    public final MapDelegate.OnSnapshotReadyListener delegate;

    public MapSnapshotAdapter(MapDelegate map, MapDelegate.OnSnapshotReadyListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) throws RemoteException {
        this.delegate.onSnapshotReady(bitmap);
    }

    @Override
    public void onSnapshotReadyWrapped(IObjectWrapper wrapper) throws RemoteException {
        // Unwraps and casts to Bitmap; an object of any other type throws ClassCastException here,
        // before the listener runs.
        this.delegate.onSnapshotReady(((Bitmap)ObjectWrapper.unwrap(wrapper)));
    }
}
