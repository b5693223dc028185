/*
 * Answers every geo-data request at once with an already-completed PendingResult carrying
 * STATUS_UNAVAILABLE. The client, query, bounds, filter and ids are never read. Each buffer is
 * built on DataHolder.empty, so callers see zero rows and a non-success status, and await or
 * result callbacks return without waiting.
 */
package places.parcel;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.maps.model.LatLngBounds;

import places.AutocompletePredictionBuffer;
import places.GeoDataApi;
import places.PlaceBuffer;
import places.StatusUtils;

/**
 * Places.GEO_DATA_API_IMPL. The place data lives on the legacy Places service, which this client
 * cannot reach (no service binding is available), so every request completes at once with an
 * empty buffer whose status is API_NOT_CONNECTED.
 */
public class GeoDataApiImpl implements GeoDataApi {
    /**
     * This is a common code rather than one of the Places codes, so StatusUtils takes its name
     * from CommonStatusCodes.
     */
    public static final int STATUS_UNAVAILABLE = CommonStatusCodes.API_NOT_CONNECTED;

    @Override
    public PendingResult<PlaceBuffer> addPlace(GoogleApiClient googleApiClient, AddPlaceRequest addPlaceRequest) {
        // The PlaceBuffer takes its status from the empty holder's status code.
        return PendingResults.immediatePendingResult(new PlaceBuffer(DataHolder.empty(STATUS_UNAVAILABLE)));
    }

    @Override
    public PendingResult<PlacePhotoMetadataResult> getPlacePhotos(GoogleApiClient googleApiClient, String placeId) {
        // The result needs both a Status and a holder, and both carry the same code so they agree.
        return PendingResults.immediatePendingResult(new PlacePhotoMetadataResult(
                StatusUtils.toStatus(STATUS_UNAVAILABLE), DataHolder.empty(STATUS_UNAVAILABLE)));
    }

    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient googleApiClient, String query, LatLngBounds latLngBounds, AutocompleteFilter autocompleteFilter) {
        return PendingResults.immediatePendingResult(
                new AutocompletePredictionBuffer(DataHolder.empty(STATUS_UNAVAILABLE)));
    }

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient googleApiClient, String... placeIds) {
        // Any number of ids, including none, yields the same empty buffer.
        return PendingResults.immediatePendingResult(new PlaceBuffer(DataHolder.empty(STATUS_UNAVAILABLE)));
    }
}
