/*
 * Holds the shared entry points for the two Places services, all built once in the static
 * initializer. Each Api combines a name, a client builder and its own ApiClientKey, so the keys
 * are created before the Api objects that use them. GEO_DATA_API_IMPL and PLACE_DETECTION_API_IMPL
 * are the objects callers use to make requests, passing a GoogleApiClient with each call.
 */
package places;

import api.Api;

import places.parcel.GeoDataApiImpl;
import places.parcel.GeoDataClient;
import places.parcel.PlaceDetectionApiImpl;
import places.parcel.PlaceDetectionClient;

public class Places {
    public static final Api.ApiClientKey<GeoDataClient> GEO_DATA_CLIENT_KEY;
    public static final Api<PlacesOptions> GEO_DATA_API;
    public static final GeoDataApi GEO_DATA_API_IMPL;
    public static final Api.ApiClientKey<PlaceDetectionClient> PLACE_DETECTION_CLIENT_KEY;
    public static final Api<PlacesOptions> PLACE_DETECTION_API;
    public static final PlaceDetectionApi PLACE_DETECTION_API_IMPL;

    static {
        GEO_DATA_CLIENT_KEY = new Api.ApiClientKey<>();
        PLACE_DETECTION_CLIENT_KEY = new Api.ApiClientKey<>();
        GEO_DATA_API = new Api<>("Places.GEO_DATA_API", new GeoDataClient.Builder(), GEO_DATA_CLIENT_KEY);
        PLACE_DETECTION_API = new Api<>("Places.PLACE_DETECTION_API", new PlaceDetectionClient.Builder(), PLACE_DETECTION_CLIENT_KEY);
        GEO_DATA_API_IMPL = new GeoDataApiImpl();
        PLACE_DETECTION_API_IMPL = new PlaceDetectionApiImpl();
    }
}
