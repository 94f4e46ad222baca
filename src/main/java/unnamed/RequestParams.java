package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Query parameters of the remote-config requests and their signature.
 */
public class RequestParams {

    /** The parameters every request carries. */
    public static HashMap<String, String> createBaseParams(RemoteConfig.Settings settings) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", settings.appId);
        params.put("appVersion", settings.appVersion);
        params.put("platform", "android");
        params.put("locale", settings.locale);
        return params;
    }

    /**
     * SHA-1 of the parameters sorted by name and joined as "k=v" with "&", followed by the
     * secret. The map has no order, so sorting gives client and server the same text.
     */
    public static String sign(RemoteConfig config, HashMap<String, String> params) {
        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (canonical.length() > 0) {
                canonical.append('&');
            }
            canonical.append(e.getKey()).append('=').append(e.getValue());
        }
        return Sha1Hasher.sha1Hex(canonical + config.getSecret());
    }

    public static String toQueryString(HashMap<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
