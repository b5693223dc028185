package places.parcel;

import android.content.Context;

import api.Api;

import places.PlacesOptions;

/**
 * The client of Places.GEO_DATA_API: the context and options it was built with.
 */
public class GeoDataResult {
    private final Context context;
    private final PlacesOptions options;

    public GeoDataResult(Context context, PlacesOptions options) {
        this.context = context;
        this.options = options == null ? new PlacesOptions() : options;
    }

    public Context getContext() {
        return context;
    }

    public PlacesOptions getOptions() {
        return options;
    }

    /** Builds the client for Places.GEO_DATA_API. */
    public static class GeoDataResultCreator implements Api.ClientBuilder<GeoDataResult, PlacesOptions> {
        @Override
        public GeoDataResult buildClient(Context context, PlacesOptions options) {
            return new GeoDataResult(context, options);
        }
    }
}
