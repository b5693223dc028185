/*
 * Receives remote camera-move-started events and hands each to the listener wrapped in a new
 * CameraMoveWrapper.
 */
package map.wrappers;

import mapdelegates.ICameraMoveStartedCallback;
import model.CameraMoveWrapper;
import modeldelegates.CameraMoveDelegate;

public class MapCameraAdapter extends ICameraMoveStartedCallback.Stub {
    public final MapDelegate.OnCameraMoveStartedListener delegate;

    public MapCameraAdapter(MapDelegate map, MapDelegate.OnCameraMoveStartedListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onCameraMoveStarted(CameraMoveDelegate moveDelegate) {
        // A new wrapper is created per event; nothing is cached between calls.
        this.delegate.onCameraMoveStarted(new CameraMoveWrapper(moveDelegate));
    }
}
