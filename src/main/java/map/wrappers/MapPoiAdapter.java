/*
 * Relays remote point-of-interest clicks to a MapDelegate.OnPoiClickListener, passing the
 * PointOfInterest through unchanged.
 */
package map.wrappers;

import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

import mapdelegates.IPoiClickCallback;

public class MapPoiAdapter extends IPoiClickCallback.Stub {
    public final MapDelegate.OnPoiClickListener delegate;

    public MapPoiAdapter(MapDelegate map, MapDelegate.OnPoiClickListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onPoiClick(PointOfInterest poi) throws RemoteException {
        // The model object arrives as is; unlike the item adapters, no wrapper is built here.
        this.delegate.onPoiClick(poi);
    }
}
