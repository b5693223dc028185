/*
 * Relays remote polyline clicks to a MapDelegate.OnPolylineClickListener, wrapping each
 * PolylineDelegate in a new PolylineWrapper before the listener sees it.
 */
package map.wrappers;

import mapdelegates.IPolylineClickCallback;
import model.PolylineWrapper;
import modeldelegates.PolylineDelegate;

public class MapPolylineAdapter extends IPolylineClickCallback.Stub {
    public final MapDelegate.OnPolylineClickListener delegate;

    public MapPolylineAdapter(MapDelegate map, MapDelegate.OnPolylineClickListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onPolylineClick(PolylineDelegate polylineDelegate) {
        // A new wrapper per click; nothing is cached.
        this.delegate.onPolylineClick(new PolylineWrapper(polylineDelegate));
    }
}
