/*
 * Relays remote zoom notifications to a MapDelegate.OnZoomListener, passing the int value through
 * unchanged.
 */
package map.wrappers;

import mapdelegates.IZoomCallback;

public class MapZoomAdapter extends IZoomCallback.Stub {
    public final MapDelegate.OnZoomListener delegate;

    public MapZoomAdapter(MapDelegate map, MapDelegate.OnZoomListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onZoom(int value) {
        this.delegate.onZoom(value);
    }
}
