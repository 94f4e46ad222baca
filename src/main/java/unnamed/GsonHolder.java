package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Holds the one app-wide {@link Gson} that AppController builds at start. Until then a default
 * instance serves, so early readers never meet a null.
 */
public class GsonHolder {

    private static Gson gson;

    /**
     * Makes sure an instance exists; setGson may replace it afterwards.
     */
    public static void init() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static void setGson(Gson g) {
        gson = g;
    }

    /**
     * Returns null when the JSON is malformed, like GsonProvider, so callers test for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        init();
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        init();
        return gson.toJson(o);
    }
}
