package unnamed;

/**
 * JSON parsing for the meme picker; it shares the app-wide Gson of {@link GsonHolder}.
 */
public class JsonUtils {

    /**
     * Returns null when the JSON is malformed.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonHolder.fromJson(json, clazz);
    }
}
