/*
 * Declares the asynchronous geo-data operations that run through a GoogleApiClient: adding a
 * place, getting photo metadata for a place id, getting autocomplete predictions for a query
 * limited by bounds and a filter, and looking up places by id. Each one returns a PendingResult
 * that delivers its buffer or result later.
 */
package places;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GeoDataApi {
    PendingResult<PlaceBuffer> addPlace(GoogleApiClient googleApiClient, AddPlaceRequest addPlaceRequest);

    PendingResult<PlacePhotoMetadataResult> getPlacePhotos(GoogleApiClient googleApiClient, String placeId);

    PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient googleApiClient, String query, LatLngBounds latLngBounds, AutocompleteFilter autocompleteFilter);

    /**
     * Because the ids are varargs, one call can ask for several places and get them back in a
     * single PlaceBuffer.
     */
    PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient googleApiClient, String... placeIds);
}
