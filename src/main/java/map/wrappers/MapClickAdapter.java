/*
 * Relays remote map clicks to a MapDelegate.OnMapClickListener, wrapping each MapClickDelegate in
 * a new MapClickWrapper.
 */
package map.wrappers;

import mapdelegates.IMapClickCallback;
import model.MapClickWrapper;
import modeldelegates.MapClickDelegate;

public class MapClickAdapter extends IMapClickCallback.Stub {
    public final MapDelegate.OnMapClickListener delegate;

    public MapClickAdapter(MapDelegate map, MapDelegate.OnMapClickListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onMapClick(MapClickDelegate clickDelegate) {
        // A new wrapper is built for every click and handed straight to the listener.
        this.delegate.onMapClick(new MapClickWrapper(clickDelegate));
    }
}
