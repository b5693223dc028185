/*
 * Bridges a LocationSource's location updates to a remote ILocationChangedCallback, forwarding
 * each Location as received.
 */
package map.wrappers;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapdelegates.ILocationChangedCallback;

public class LocationSourceAdapter implements LocationSource.OnLocationChangedListener {
    public final ILocationChangedCallback callback;

    public LocationSourceAdapter(LocationSourceStub stub, ILocationChangedCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            this.callback.onLocationChanged(location);
        }
        catch(RemoteException e) {
            // The remote call's RemoteException is rethrown unchecked because this override
            // declares no checked exceptions.
            throw new RuntimeRemoteException(e);
        }
    }
}
