package app.config;

import okhttp3.MediaType;

/**
 * Constants shared by the presenters.
 */
public class Constants {

    /** Content type of the JSON request bodies. */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
