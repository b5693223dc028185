package app.json;

import com.google.gson.Gson;

/**
 * Turns request beans into the JSON text the presenters post.
 */
public class JsonUtil {

    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
