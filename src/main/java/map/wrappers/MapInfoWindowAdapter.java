/*
 * Relays remote info-window events to a MapDelegate.OnInfoWindowListener, wrapping each
 * MapItemDelegate in a new MapItemWrapper.
 */
package map.wrappers;

import mapdelegates.IInfoWindowCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapInfoWindowAdapter extends IInfoWindowCallback.Stub {
    public final MapDelegate.OnInfoWindowListener delegate;

    public MapInfoWindowAdapter(MapDelegate map, MapDelegate.OnInfoWindowListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onInfoWindowEvent(MapItemDelegate item) {
        // A fresh wrapper per event; the listener never sees the raw delegate.
        this.delegate.onInfoWindowEvent(new MapItemWrapper(item));
    }
}
