/*
 * Relays remote Street View location updates to the listener, unwrapping the IObjectWrapper into a
 * Location first.
 */
package map.wrappers;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import mapdelegates.IStreetViewLocationCallback;

public class StreetViewLocationAdapter extends IStreetViewLocationCallback.Stub {
    public final MapDelegate.OnStreetViewLocationListener delegate;

    public StreetViewLocationAdapter(MapDelegate map, MapDelegate.OnStreetViewLocationListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onStreetViewLocation(IObjectWrapper wrapper) {
        // The unwrapped object is cast to Location; any other type throws ClassCastException
        // before the listener runs.
        this.delegate.onStreetViewLocation(((Location)ObjectWrapper.unwrap(wrapper)));
    }
}
