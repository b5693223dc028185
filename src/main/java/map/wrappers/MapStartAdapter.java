/*
 * Relays a remote start callback to a MapDelegate.OnStartListener, with no arguments and no stored
 * state.
 */
package map.wrappers;

import mapdelegates.IStartCallback;

public class MapStartAdapter extends IStartCallback.Stub {
    public final MapDelegate.OnStartListener delegate;

    public MapStartAdapter(MapDelegate map, MapDelegate.OnStartListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onStart() {
        this.delegate.onStart();
    }
}
