/*
 * Describes one photo of a place by its width, height and attributions. It starts asynchronous
 * downloads through a GoogleApiClient, either with no size arguments or scaled to a requested
 * width and height.
 */
package places;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlacePhotoResult;

import com.google.android.gms.common.data.Freezable;

public interface PlacePhotoMetadata extends Freezable<PlacePhotoMetadata> {
    CharSequence getAttributions();

    PendingResult<PlacePhotoResult> getPhoto(GoogleApiClient googleApiClient);

    PendingResult<PlacePhotoResult> getScaledPhoto(GoogleApiClient googleApiClient, int width, int height);

    int getWidth();

    int getHeight();
}
