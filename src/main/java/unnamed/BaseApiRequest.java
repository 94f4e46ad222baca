package unnamed;

import android.content.Context;

import com.evmevo.android.meme.model.api.ApiBaseResponse;
import com.github.kevinsawicki.http.HttpRequest;

/**
 * A plain-HTTP request task for SerialTaskRunner: onStart fetches the url, parses the body and
 * reports success (onResponse, then broadcastResult) or failure (onFailure).
 */
public abstract class BaseApiRequest extends BaseTask {

    /** Type 0 is the kind SerialTaskRunner runs. */
    @Override
    int getType() {
        return 0;
    }

    @Override
    public void onStart(Context context) {
        ApiBaseResponse response = null;
        try {
            HttpRequest request = createRequest(context);
            if (request.ok()) {
                response = parseResponse(request.body());
            }
        } catch (HttpRequest.HttpRequestException e) {
            // no connection: a failure like any other
        }
        if (response != null && response.success()) {
            onResponse(response);
            broadcastResult(context);
        } else {
            onFailure(context);
        }
    }

    public abstract void onResponse(ApiBaseResponse response);

    public abstract void onFailure(Context context);

    protected abstract ApiBaseResponse parseResponse(String json);

    public abstract void broadcastResult(Context context);

    protected abstract String getUrl(Context context);

    protected HttpRequest createRequest(Context context) {
        HttpRequest request = HttpRequest.get(buildUrl(context));
        configureRequest(request);
        return request;
    }

    protected String buildUrl(Context context) {
        return getUrl(context);
    }

    /** Timeouts, so a dead server cannot hold the serial queue. */
    protected void configureRequest(HttpRequest request) {
        request.connectTimeout(15000).readTimeout(15000);
    }
}
