/*
 * Relays remote marker events to a MapDelegate.OnMarkerListener, wrapping each MarkerDelegate in a
 * new MarkerWrapper.
 */
package map.wrappers;

import mapdelegates.IMarkerCallback;
import model.MarkerWrapper;
import modeldelegates.MarkerDelegate;

public class MapMarkerAdapter extends IMarkerCallback.Stub {
    public final MapDelegate.OnMarkerListener delegate;

    public MapMarkerAdapter(MapDelegate map, MapDelegate.OnMarkerListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onMarkerEvent(MarkerDelegate markerDelegate) {
        // One wrapper is built per event, so wrappers from separate events are different objects.
        this.delegate.onMarkerEvent(new MarkerWrapper(markerDelegate));
    }
}
