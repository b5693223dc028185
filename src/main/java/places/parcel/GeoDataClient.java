package places.parcel;

import android.content.Context;

import api.Api;

import places.PlacesOptions;

/**
 * The client of Places.GEO_DATA_API: the context and options it was built with.
 */
public class GeoDataClient {
    private final Context context;
    private final PlacesOptions options;

    public GeoDataClient(Context context, PlacesOptions options) {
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
    public static class Builder implements Api.ClientBuilder<GeoDataClient, PlacesOptions> {
        @Override
        public GeoDataClient buildClient(Context context, PlacesOptions options) {
            return new GeoDataClient(context, options);
        }
    }
}
