// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of a clicked map element, wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.MapClickDelegate;

public final class MapClickWrapper {
    private final MapClickDelegate delegate;

    public MapClickWrapper(MapClickDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public MapClickDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapClickWrapper && delegate.equals(((MapClickWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
