/*
 * Holds the context and options a place-detection client was built with. Builder implements
 * Api.ClientBuilder by calling the constructor, and a null options argument is replaced by a
 * default PlacesOptions.
 */
package places.parcel;

import android.content.Context;

import api.Api;

import places.PlacesOptions;

/**
 * The client of Places.PLACE_DETECTION_API: the context and options it was built with.
 */
public class PlaceDetectionClient {
    private final Context context;
    private final PlacesOptions options;

    public PlaceDetectionClient(Context context, PlacesOptions options) {
        this.context = context;
        // Replacing null here means getOptions never returns null. The default carries a null
        // apiKey.
        this.options = options == null ? new PlacesOptions() : options;
    }

    public Context getContext() {
        return context;
    }

    public PlacesOptions getOptions() {
        return options;
    }

    /** Builds the client for Places.PLACE_DETECTION_API. */
    public static class Builder implements Api.ClientBuilder<PlaceDetectionClient, PlacesOptions> {
        @Override
        public PlaceDetectionClient buildClient(Context context, PlacesOptions options) {
            return new PlaceDetectionClient(context, options);
        }
    }
}
