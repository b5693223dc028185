/*
 * Relays a remote cancel callback to a MapDelegate.OnCancelListener with no arguments.
 */
package map.wrappers;

import android.os.RemoteException;

import mapdelegates.ICancelCallback;

public class MapCancelAdapter extends ICancelCallback.Stub {
    public final MapDelegate.OnCancelListener delegate;

    public MapCancelAdapter(MapDelegate map, MapDelegate.OnCancelListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onCancel() throws RemoteException {
        // Each remote cancel call reaches the listener directly, with nothing stored between
        // calls.
        this.delegate.onCancel();
    }
}
