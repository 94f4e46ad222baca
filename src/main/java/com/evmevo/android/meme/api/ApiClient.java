/*
 * Builds one shared Retrofit REST adapter for the posts API and hands out its typed interface.
 * getInstance creates the singleton on first use. The constructor registers Gson adapters that
 * keep photo, tag and image objects as raw JSON text, and an endpoint that is worked out again on
 * each request. The interceptor adds a token, timestamp, package id, device id, device type and a
 * SHA-1 request signature to every request. The interface methods return values rather than taking
 * callbacks, so in Retrofit 1 they block the calling thread.
 */
package com.evmevo.android.meme.api;

import com.google.gson.GsonBuilder;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.SessionPrefs;
import unnamed.Sha1Hasher;

public class ApiClient {
    private static final String TAG = "ApiClient";
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static ApiClient sApiClient;

    private MemefulApi mApi;
    private RequestInterceptor mRequestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            // Finding Authentication Token
            String token = SessionPrefs.getUserToken();
            // The token header is left out while no user token is saved.
            if (token != null) {
                request.addHeader("X-REQUEST-TOKEN", token);
            }

            // Timestamp
            long time = System.currentTimeMillis();
            // The timestamp is sent in milliseconds as decimal text. The same value goes into the
            // signature, so the two headers always match.
            request.addHeader("X-TIMESTAMP", time + "");

            // Package ID
            request.addHeader("X-PACKAGE-ID", "com.evmevo.android.meme");

            // Getting Installation ID
            request.addHeader("X-DEVICE-UUID", SessionPrefs.getInstallationId());

            // Adding device type
            request.addHeader("X-DEVICE-TYPE", "Android");

            // Add Request Signature
            String signatureMongoat = "SIGNATURE_" + time + "_" + "com.evmevo.android.meme" + "_" + SessionPrefs.getInstallationId();
            // This hashes "SIGNATURE_<time>_com.evmevo.android.meme_<installation id>". For
            // example, time 1000 and id "abc" give "SIGNATURE_1000_com.evmevo.android.meme_abc".
            // The package part must match X-PACKAGE-ID.
            String signature = Sha1Hasher.sha1Hex(signatureMongoat);
            // The signature is recomputed on every request, since the timestamp changes each time.
            request.addHeader("X-REQUEST-SIGNATURE", signature);

        }
    };

    /**
     * The app's one base-URL setting: the system property "memeful.base_url" (e.g.
     * "http://127.0.0.1:8080") points every endpoint at one server, with the given path after it.
     * Unset, each endpoint keeps the address the code names. It is read on every request.
     */
    public static String endpoint(String defaultUrl, String path) {
        String base = System.getProperty("memeful.base_url");
        return base == null ? defaultUrl : base + path;
    }

    public static ApiClient getInstance() {
        if (sApiClient == null) {
            sApiClient = new ApiClient();
        }

        return sApiClient;
    }

    private ApiClient() {
        GsonBuilder gb = new GsonBuilder();
        // These three adapters keep the nested photo, tags and image JSON as strings instead of
        // mapping them to fields.
        gb.registerTypeAdapter(ApiPostList.ApiPhoto.class, new ApiPostList.ApiPostListPhotoDeserializer());
        gb.registerTypeAdapter(ApiPostList.ApiTag.class, new ApiPostList.ApiPostListTagDeserializer());
        gb.registerTypeAdapter(ApiCollection.ApiImage.class, new ApiCollection.ApiCollectionPhotoDeserializer());

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(new Endpoint() {
                    @Override
                    public String getUrl() {
                        // Evaluated when Retrofit asks for the URL, so a base-URL property set
                        // later still takes effect.
                        return endpoint("https://api.picshare.example/api/", "/api/");
                    }

                    @Override
                    public String getName() {
                        return "api";
                    }
                })
                .setConverter(new GsonConverter(gb.create()))
                .setRequestInterceptor(mRequestInterceptor)
                .build();

        // Retrofit builds an implementation of MemefulApi whose methods carry out the annotated
        // HTTP calls.
        mApi = restAdapter.create(MemefulApi.class);
    }

    public static MemefulApi getApi() {
        return getInstance().mApi;
    }

    public interface MemefulApi {
        @POST("/v2/account/authenticate?method=guest")
        public ApiAuth authGuest();

        @GET("/v2/post/list")
        public ApiPostList postList(@Query("list_key") String listKey, @Query("ref_keys") String refKeys, @Query("count") int count);

        @GET("/v2/post/search")
        public ApiPostList searchPostList(@Query("query") String query, @Query("ref_keys") String refKeys, @Query("count") int count);

        @GET("/v2/collections")
        public ApiCollection collections();

        @GET("/v2/collections/{id}/posts")
        public ApiPostList collectionPostList(@Path("id") String collectionId, @Query("ref_keys") String refKeys, @Query("count") int count);
    }
}
