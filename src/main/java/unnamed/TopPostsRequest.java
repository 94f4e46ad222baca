/*
 * Request task for a top posts list under command 103. It fetches a JSON posts page with a GET to
 * the post-top endpoint and reports the outcome as a broadcast intent. buildIntent adds the
 * command, list, group, query, scope and result fields to the base intent's callback key.
 * broadcastResult sends that intent unchanged, and onFailure sends it with success set to false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmevo.android.meme.api.ApiClient;
import com.github.kevinsawicki.http.HttpRequest;
import com.evmevo.android.meme.model.api.ApiBaseResponse;
import com.evmevo.android.meme.model.api.ApiPostsResponse;

public class TopPostsRequest extends BaseApiRequest {

    private static AppController appController = AppController.getInstance();
    private String olderThan;
    private int pageIndex;
    private int listType;
    private String groupId;

    private int queryType;
    private int newPostCount = 0;
    private String finalUrl = "";
    private boolean isInvalidGroup = false;
    private String cacheKey;
    private String scope;


    public TopPostsRequest(int listType, String groupId, String olderThan, String newerThan, int queryType, Bundle extras) {
    }

    @Override
    public void onResponse(ApiBaseResponse response) {
    }

    @Override
    public void onFailure(Context context) {
        // The failure reply is the normal reply intent plus success=false, so receivers read the
        // same extras in both cases.
        context.sendBroadcast(buildIntent().putExtra("success", false));
    }

    @Override
    protected ApiBaseResponse parseResponse(String json) {
        return GsonProvider.fromJson(json, ApiPostsResponse.class, 2);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = super.buildIntent();
        intent.putExtra("command", 103);
        intent.putExtra("query_type", queryType);
        intent.putExtra("group_id", groupId);
        intent.putExtra("new_post_count", newPostCount);
        intent.putExtra("list_type", listType);
        intent.putExtra("is_invalid_group", isInvalidGroup);
        intent.putExtra("scope", scope);
        return intent;
    }


    @Override
    public void broadcastResult(Context context) {
        context.sendBroadcast(buildIntent());
    }


    @Override
    public String getCacheKey() {
        if (cacheKey == null) {
            // Built once and cached, so later field changes do not alter it. List type 1, group
            // "g1", no older-than marker and page 0 give "1_g1_null_0".
            cacheKey = String.format("%d_%s_%s_%d", listType, groupId, olderThan, pageIndex);
        }
        return cacheKey;
    }

    @Override
    protected String getUrl(Context context) {
        return ApiClient.endpoint("http://api.postfeed.example/v2/post-top", "/v2/post-top");
    }

    @Override
    protected HttpRequest createRequest(Context context) {
        // The full url is kept in finalUrl before the GET is built, and configureRequest adjusts
        // the request before it is returned.
        this.finalUrl = buildUrl(context);
        HttpRequest request = HttpRequest.get(this.finalUrl);
        configureRequest(request);
        return request;
    }
}
