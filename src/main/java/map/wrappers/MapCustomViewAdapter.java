/*
 * Answers remote requests for a custom info window or its contents by asking the listener with a
 * wrapped item, then wrapping the returned object for the remote side.
 */
package map.wrappers;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import mapdelegates.ICustomViewCallback;
import model.MapItemWrapper;
import modeldelegates.MapItemDelegate;

public class MapCustomViewAdapter extends ICustomViewCallback.Stub {
    public final MapDelegate.OnCustomViewListener delegate;

    public MapCustomViewAdapter(MapDelegate map, MapDelegate.OnCustomViewListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public IObjectWrapper getCustomWindow(MapItemDelegate item) {
        // ObjectWrapper.wrap packs the listener's result into an IObjectWrapper so it can be
        // returned across the binder boundary.
        return ObjectWrapper.wrap(this.delegate.getCustomWindow(new MapItemWrapper(item)));
    }

    @Override
    public IObjectWrapper getCustomContents(MapItemDelegate item) {
        return ObjectWrapper.wrap(this.delegate.getCustomContents(new MapItemWrapper(item)));
    }
}
