// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of GoogleMap.InfoWindowAdapter. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import modeldelegates.MapItemDelegate;

public interface ICustomViewCallback extends IInterface {

    IObjectWrapper getCustomWindow(MapItemDelegate item) throws RemoteException;

    IObjectWrapper getCustomContents(MapItemDelegate item) throws RemoteException;

    abstract class Stub extends Binder implements ICustomViewCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
