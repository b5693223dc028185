/*
 * Relays a remote idle callback to a MapDelegate.OnIdleListener, with no arguments and no stored
 * state.
 */
package map.wrappers;

import mapdelegates.IIdleCallback;

public class MapIdleAdapter extends IIdleCallback.Stub {
    public final MapDelegate.OnIdleListener delegate;

    public MapIdleAdapter(MapDelegate map, MapDelegate.OnIdleListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onIdle() {
        this.delegate.onIdle();
    }
}
