// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of an indoor building / map style, wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.StyleDelegate;

public final class StyleWrapper {
    private final StyleDelegate delegate;

    public StyleWrapper(StyleDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public StyleDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyleWrapper && delegate.equals(((StyleWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
