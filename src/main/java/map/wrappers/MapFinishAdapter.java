/*
 * Relays a remote finish callback to a MapDelegate.OnFinishListener, with no arguments and no
 * stored state.
 */
package map.wrappers;

import mapdelegates.IFinishCallback;

public class MapFinishAdapter extends IFinishCallback.Stub {
    public final MapDelegate.OnFinishListener delegate;

    public MapFinishAdapter(MapDelegate map, MapDelegate.OnFinishListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onFinish() {
        this.delegate.onFinish();
    }
}
