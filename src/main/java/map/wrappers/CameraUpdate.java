/*
 * Holds a non-null remote handle built by CameraUpdateFactory and hands it back through getRemote.
 */
package map.wrappers;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdate {
    public final IObjectWrapper remote;

    public CameraUpdate(IObjectWrapper wrapper) {
        super();
        // A null wrapper throws here, so remote is never null once constructed.
        Preconditions.checkNotNull(wrapper);
        this.remote = wrapper;
    }

    public IObjectWrapper getRemote() {
        return this.remote;
    }
}
