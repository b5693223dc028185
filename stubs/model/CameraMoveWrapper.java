// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of the reason a camera move started, wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.CameraMoveDelegate;

public final class CameraMoveWrapper {
    private final CameraMoveDelegate delegate;

    public CameraMoveWrapper(CameraMoveDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public CameraMoveDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraMoveWrapper && delegate.equals(((CameraMoveWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
