/*
 * A Freezable pairing of a Place with the likelihood score given to it.
 */
package places;

import com.google.android.gms.common.data.Freezable;

public interface PlaceLikelihood extends Freezable<PlaceLikelihood> {
    Place getPlace();

    float getLikelihood();
}
