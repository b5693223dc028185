// Stand-in for a Play services Maps internal binder callback (obfuscated in play-services-maps 17.0.0):
// the remote end that receives the locations a LocationSource reports.
package mapdelegates;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationChangedCallback extends IInterface {

    void onLocationChanged(Location location) throws RemoteException;
}
