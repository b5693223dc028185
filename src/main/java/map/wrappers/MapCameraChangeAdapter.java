/*
 * Relays remote camera-change callbacks to a MapDelegate.OnCameraChangeListener, passing the
 * CameraPosition through without conversion.
 */
package map.wrappers;

import com.google.android.gms.maps.model.CameraPosition;

import mapdelegates.ICameraChangeCallback;

public class MapCameraChangeAdapter extends ICameraChangeCallback.Stub {
    public final MapDelegate.OnCameraChangeListener delegate;

    public MapCameraChangeAdapter(MapDelegate map, MapDelegate.OnCameraChangeListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // The position goes on as received; no wrapper is built around it.
        this.delegate.onCameraChange(position);
    }
}
