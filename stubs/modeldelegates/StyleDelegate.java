// Stand-in for a Play services Maps internal model delegate (obfuscated in play-services-maps 17.0.0):
// the remote handle of an indoor building / map style.
package modeldelegates;

import android.os.IInterface;

public interface StyleDelegate extends IInterface {
}
