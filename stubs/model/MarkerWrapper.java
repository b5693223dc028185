// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of a marker, wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.MarkerDelegate;

public final class MarkerWrapper {
    private final MarkerDelegate delegate;

    public MarkerWrapper(MarkerDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public MarkerDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkerWrapper && delegate.equals(((MarkerWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
