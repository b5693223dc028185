/*
 * Receives remote activate and deactivate calls and passes them to the wrapped LocationSource,
 * wrapping the remote callback in a LocationSourceAdapter on activation.
 */
package map.wrappers;

import mapdelegates.ILocationChangedCallback;
import mapdelegates.ILocationSourceCallback;

public class LocationSourceStub extends ILocationSourceCallback.Stub {
    public final LocationSource source;

    public LocationSourceStub(MapDelegate map, LocationSource locationSource) {
        super();
        this.source = locationSource;
    }

    @Override
    public void activate(ILocationChangedCallback callback) {
        // Each activation gets a fresh adapter bound to that call's callback.
        this.source.activate(new LocationSourceAdapter(this, callback));
    }

    @Override
    public void deactivate() {
        this.source.deactivate();
    }
}
