/*
 * Relays two remote style callbacks to the listener: a load notice with no arguments, and a style
 * change with the StyleDelegate wrapped in a new StyleWrapper.
 */
package map.wrappers;

import mapdelegates.IStyleLoadedCallback;
import model.StyleWrapper;
import modeldelegates.StyleDelegate;

public class MapStyleAdapter extends IStyleLoadedCallback.Stub {
    public final MapDelegate.OnStyleLoadedListener delegate;

    public MapStyleAdapter(MapDelegate map, MapDelegate.OnStyleLoadedListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onStyleLoaded() {
        this.delegate.onStyleLoaded();
    }

    @Override
    public void onStyleChanged(StyleDelegate styleDelegate) {
        this.delegate.onStyleChanged(new StyleWrapper(styleDelegate));
    }
}
