// Stand-in for a Play services Maps internal model delegate (obfuscated in play-services-maps 17.0.0):
// the remote handle of a clicked map element.
package modeldelegates;

import android.os.IInterface;

public interface MapClickDelegate extends IInterface {
}
