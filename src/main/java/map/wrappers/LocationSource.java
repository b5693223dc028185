package map.wrappers;

import android.location.Location;

/**
 * Supplies the map's "my location": activate is called with a listener to report locations to,
 * deactivate when the map no longer wants them.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
