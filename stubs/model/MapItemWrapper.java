// Stand-in for a Play services Maps model class (com.google.android.gms.maps.model.*, whose constructor
// takes an obfuscated internal delegate): the app-side handle of a map item (circle, polygon, ground overlay, info window), wrapping its remote delegate.
package model;

import com.google.android.gms.common.internal.Preconditions;

import modeldelegates.MapItemDelegate;

public final class MapItemWrapper {
    private final MapItemDelegate delegate;

    public MapItemWrapper(MapItemDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public MapItemDelegate getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapItemWrapper && delegate.equals(((MapItemWrapper) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
