package g;

import com.google.gson.Gson;

/**
 * JSON helper of the lock SDK (called as g.a_2 and g.JsonUtil), on Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
