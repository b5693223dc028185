// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of a polyline, wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.PolylineDelegate;

public final class PolylineWrapper {
    private final PolylineDelegate delegate;

    public PolylineWrapper(PolylineDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public PolylineDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PolylineWrapper && delegate.equals(((PolylineWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
