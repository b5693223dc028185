// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of GoogleMap.OnCameraChangeListener. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.maps.model.CameraPosition;

public interface ICameraChangeCallback extends IInterface {

    void onCameraChange(CameraPosition position) throws RemoteException;

    abstract class Stub extends Binder implements ICameraChangeCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
