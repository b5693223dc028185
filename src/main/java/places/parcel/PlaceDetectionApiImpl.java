package places.parcel;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

import places.PlaceDetectionApi;
import places.PlaceLikelihoodBuffer;
import places.StatusUtils;

/**
 * Places.PLACE_DETECTION_API_IMPL. Place detection runs on the legacy Places service, which this
 * client cannot reach, so every request completes at once with API_NOT_CONNECTED (and an empty
 * likelihood buffer).
 */
public class PlaceDetectionApiImpl implements PlaceDetectionApi {
    public static final int STATUS_UNAVAILABLE = CommonStatusCodes.API_NOT_CONNECTED;

    @Override
    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient googleApiClient, @Nullable PlaceFilter placeFilter) {
        return PendingResults.immediatePendingResult(new PlaceLikelihoodBuffer(DataHolder.empty(STATUS_UNAVAILABLE)));
    }

    @Override
    public PendingResult<Status> reportPlace(GoogleApiClient googleApiClient, PlaceReport placeReport) {
        return PendingResults.immediatePendingResult(StatusUtils.toStatus(STATUS_UNAVAILABLE));
    }
}
