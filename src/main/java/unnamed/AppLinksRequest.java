/*
 * Builds a signed GET request to the app-links endpoint and returns the response body as a string.
 */
package unnamed;

import com.github.kevinsawicki.http.HttpRequest;

import java.util.HashMap;

public class AppLinksRequest {
    
    public static String fetchAppLinks(RemoteConfig config, String accessToken, String userId, int timeoutMs, boolean debugMode) {
        HashMap<String, String> params = RequestParams.createBaseParams(config.getSettings());
        if (debugMode) {
            // This is reached only when debugMode is true, so the value stored is always "1".
            params.put("debugMode", debugMode ? "1" : "0");
        }
        // The signature is computed over the params present at this point, so the "signature"
        // entry itself is not part of it.
        String sig = RequestParams.sign(config, params);
        params.put("signature", sig);
        
        String queryString = RequestParams.toQueryString(params);
        String url = config.getSettings().getBaseUrl() + "/api/v1/app-links" + "?" + queryString;
        
        return HttpRequest.get(url).body();
    }
}
