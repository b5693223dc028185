// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote side of GoogleMap.SnapshotReadyCallback. Stub is the local end that listener adapters extend.
package mapdelegates;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ISnapshotCallback extends IInterface {

    void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    void onSnapshotReadyWrapped(IObjectWrapper wrapper) throws RemoteException;

    abstract class Stub extends Binder implements ISnapshotCallback {

        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
