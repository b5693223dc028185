// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of GoogleMap.OnMarkerDragListener. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import modeldelegates.MapItemDelegate;

public interface IGroundOverlayCallback extends IInterface {

    void onDragStart(MapItemDelegate item) throws RemoteException;

    void onDrag(MapItemDelegate item) throws RemoteException;

    void onDragEnd(MapItemDelegate item) throws RemoteException;

    abstract class Stub extends Binder implements IGroundOverlayCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
