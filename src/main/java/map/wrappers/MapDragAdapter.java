/*
 * Relays remote drag positions to a MapDelegate.OnDragListener, passing each LatLng through
 * unchanged.
 */
package map.wrappers;

import com.google.android.gms.maps.model.LatLng;

import mapdelegates.IDragCallback;

public class MapDragAdapter extends IDragCallback.Stub {
    public final MapDelegate.OnDragListener delegate;

    public MapDragAdapter(MapDelegate map, MapDelegate.OnDragListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onMapDrag(LatLng latLng) {
        // Nothing is converted; the same LatLng reference goes to the listener.
        this.delegate.onMapDrag(latLng);
    }
}
