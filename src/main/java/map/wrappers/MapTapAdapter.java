/*
 * Relays remote taps on items to a MapDelegate.OnTapListener, wrapping each MapItemDelegate in a
 * new MapItemWrapper.
 */
package map.wrappers;

import mapdelegates.ITapCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapTapAdapter extends ITapCallback.Stub {
    public final MapDelegate.OnTapListener delegate;

    public MapTapAdapter(MapDelegate map, MapDelegate.OnTapListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public boolean onTap(MapItemDelegate item) {
        // The listener's boolean result is returned unchanged to the remote caller.
        return this.delegate.onTap(new MapItemWrapper(item));
    }
}
