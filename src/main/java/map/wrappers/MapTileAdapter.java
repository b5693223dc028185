/*
 * Relays remote tile events to a MapDelegate.OnTileListener, wrapping each MapItemDelegate in a
 * new MapItemWrapper.
 */
package map.wrappers;

import mapdelegates.ITileCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapTileAdapter extends ITileCallback.Stub {
    public final MapDelegate.OnTileListener delegate;

    public MapTileAdapter(MapDelegate map, MapDelegate.OnTileListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onTileEvent(MapItemDelegate item) {
        // A fresh wrapper per event; the raw delegate never reaches the listener.
        this.delegate.onTileEvent(new MapItemWrapper(item));
    }
}
