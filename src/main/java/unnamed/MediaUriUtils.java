/*
 * Splits the scheme off a URL string.
 */
package unnamed;

public class MediaUriUtils {
    public static String TYPE_POST = "post";
    public static String TYPE_MP4 = "mp4";
    public static String TYPE_TILE = "tile";

    public static String getScheme(String url) {
        // Without "://", the scheme is the empty string.
        int idx = url.indexOf("://");
        if (idx == -1) {
            return "";
        }

        return url.substring(0, idx);
    }

    public static String getSchemeBase(String url) {
        String scheme = getScheme(url);
        int idx = scheme.lastIndexOf("-");

        if (idx != -1) {
            return scheme.substring(0, idx);
        }
        return scheme;
    }
}
