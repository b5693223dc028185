/*
 * Declares the two place-detection calls that run through a GoogleApiClient. getCurrentPlace needs
 * fine location permission, accepts a null filter and returns a buffer of place likelihoods.
 * reportPlace sends a PlaceReport and returns only a Status.
 */
package places;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

public interface PlaceDetectionApi {
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient googleApiClient, @Nullable PlaceFilter placeFilter);

    PendingResult<Status> reportPlace(GoogleApiClient googleApiClient, PlaceReport placeReport);
}
