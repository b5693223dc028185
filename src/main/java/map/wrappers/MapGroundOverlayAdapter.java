/*
 * Relays remote ground-overlay drag start, drag and drag end callbacks to the matching listener
 * methods, wrapping each MapItemDelegate in a new MapItemWrapper.
 */
package map.wrappers;

import mapdelegates.IGroundOverlayCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapGroundOverlayAdapter extends IGroundOverlayCallback.Stub {
    public final MapDelegate.OnGroundOverlayListener delegate;

    public MapGroundOverlayAdapter(MapDelegate map, MapDelegate.OnGroundOverlayListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onDragStart(MapItemDelegate item) {
        // Each of the three callbacks builds its own wrapper, so the listener gets a different
        // wrapper object per event even for the same item.
        this.delegate.onDragStart(new MapItemWrapper(item));
    }

    @Override
    public void onDragEnd(MapItemDelegate item) {
        this.delegate.onDragEnd(new MapItemWrapper(item));
    }

    @Override
    public void onDrag(MapItemDelegate item) {
        this.delegate.onDrag(new MapItemWrapper(item));
    }
}
