/*
 * Gson shape of the guest-authentication response: meta from ApiResponse, plus data.token with the
 * token type, access token and expiry timestamp.
 */
package com.evmevo.android.meme.api;

public class ApiAuth extends ApiResponse {

    public ApiData data;

    public static class ApiData {

        public ApiToken token;

    }

    public static class ApiToken {

        public String type;
        public String access_token;
        public long expiry_ts;

    }
}
