/*
 * Relays remote long clicks to a MapDelegate.OnLongClickListener, passing the clicked LatLng
 * through unchanged.
 */
package map.wrappers;

import com.google.android.gms.maps.model.LatLng;

import mapdelegates.ILongClickCallback;

public class MapLongClickAdapter extends ILongClickCallback.Stub {
    public final MapDelegate.OnLongClickListener delegate;

    public MapLongClickAdapter(MapDelegate map, MapDelegate.OnLongClickListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onLongClick(LatLng latLng) {
        // No conversion takes place; the listener gets the same LatLng object received.
        this.delegate.onLongClick(latLng);
    }
}
