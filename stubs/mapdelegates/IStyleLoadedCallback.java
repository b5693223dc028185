// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of GoogleMap.OnIndoorStateChangeListener. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import modeldelegates.StyleDelegate;

public interface IStyleLoadedCallback extends IInterface {

    void onStyleLoaded() throws RemoteException;

    void onStyleChanged(StyleDelegate styleDelegate) throws RemoteException;

    abstract class Stub extends Binder implements IStyleLoadedCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
