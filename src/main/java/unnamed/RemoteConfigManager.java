package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmevo.android.meme.otto.RemoteConfigAppLinksImmediateEffectiveChangedEvent;
import com.evmevo.android.remoteconfig.api.model.ApiAppLink;
import com.evmevo.android.remoteconfig.api.model.ApiAppLinksResponse;
import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;
import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.JsonParseException;

/**
 * Remote configuration: the app links of the "More" tab, the configs and the broadcast posters,
 * fetched with a signed request and kept in preferences, so the last answer serves at the next
 * start. When a fetch changes the links, RemoteConfigAppLinksImmediateEffectiveChangedEvent goes
 * out on the "broadcast" channel, from the main thread.
 */
public class RemoteConfigManager {

    private static final String PREFS = "remote_config";
    private static final String KEY_RESPONSE = "app_links_response";
    /** Shared with the server (the stand-in's data file holds the same). */
    private static final String SECRET = "stand-in remote config secret";

    private static RemoteConfigManager instance;

    private final Context context;
    private final RemoteConfig config;
    private final ActiveConfigs configs = new ActiveConfigs();
    private final BroadcastConfigs broadcastConfigs = new BroadcastConfigs();
    private ApiAppLink[] appLinks = new ApiAppLink[0];

    private RemoteConfigManager(Context context) {
        this.context = context;
        config = new RemoteConfig(new RemoteConfig.Settings(context), SECRET);
        configs.setConfigs(null);
        String kept = prefs().getString(KEY_RESPONSE, null);
        if (kept != null) {
            apply(AppLinksParser.parseAppLinksResponse(kept));
        }
    }

    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Fetches on the shared worker thread and takes the answer on the main thread.
     */
    public static void refreshConfigAsync(Context context, boolean debugMode) {
        final RemoteConfigManager manager = getInstance(context);
        new WorkerTask<Boolean, String>() {
            @Override
            protected String doInBackground(Boolean... debug) {
                try {
                    return AppLinksRequest.fetchAppLinks(manager.config, null, null, 15000, debug[0]);
                } catch (HttpRequest.HttpRequestException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String body) {
                manager.update(body);
            }
        }.execute(debugMode);
    }

    public ApiAppLink[] getAppLinks() {
        return appLinks;
    }

    /** The broadcast posters of the last answer, for the poster to show (null when none). */
    public ApiBroadcast[] getBroadcasts() {
        return broadcastConfigs.broadcasts;
    }

    /**
     * Keeps a good answer. A failed or refused fetch (no body, not JSON, no links) keeps what the
     * app has.
     */
    void update(String body) {
        ApiAppLinksResponse response;
        try {
            response = body == null ? null : AppLinksParser.parseAppLinksResponse(body);
        } catch (JsonParseException e) {
            response = null;
        }
        if (response == null || response.appLinks == null) {
            return;
        }
        boolean changed = !GsonHolder.toJson(response.appLinks).equals(GsonHolder.toJson(appLinks));
        prefs().edit().putString(KEY_RESPONSE, body).apply();
        apply(response);
        if (changed) {
            AppController.getInstance().postBroadcast(new RemoteConfigAppLinksImmediateEffectiveChangedEvent());
        }
    }

    private void apply(ApiAppLinksResponse response) {
        appLinks = response.appLinks;
        configs.setConfigs(response.configs);
        broadcastConfigs.parseBroadcasts(String.valueOf(response.broadcasts), String.valueOf(response.broadcastExtras));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
