package places;

/**
 * Options of the Places APIs (Places.GEO_DATA_API, Places.PLACE_DETECTION_API): the API key to
 * use, when not the one in the manifest.
 */
public final class PlacesOptions {
    public final String apiKey;

    public PlacesOptions() {
        this(null);
    }

    public PlacesOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
