// Stand-in for a Play services Maps internal model delegate (obfuscated in play-services-maps 17.0.0):
// the remote handle of a marker.
package modeldelegates;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
