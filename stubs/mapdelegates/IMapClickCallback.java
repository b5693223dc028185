// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of a click on a map element. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import modeldelegates.MapClickDelegate;

public interface IMapClickCallback extends IInterface {

    void onMapClick(MapClickDelegate clickDelegate) throws RemoteException;

    abstract class Stub extends Binder implements IMapClickCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
