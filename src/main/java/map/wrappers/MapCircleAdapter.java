/*
 * Relays remote circle events to a MapDelegate.OnCircleListener, wrapping each MapItemDelegate in
 * a new MapItemWrapper.
 */
package map.wrappers;

import mapdelegates.ICircleCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapCircleAdapter extends ICircleCallback.Stub {
    public final MapDelegate.OnCircleListener delegate;

    public MapCircleAdapter(MapDelegate map, MapDelegate.OnCircleListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onCircleEvent(MapItemDelegate item) {
        // The listener receives the wrapper, never the raw delegate, and a new one per event.
        this.delegate.onCircleEvent(new MapItemWrapper(item));
    }
}
