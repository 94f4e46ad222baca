package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evmevo.android.meme.api.ApiClient;

import java.util.Locale;

/**
 * What the remote-config requests need: the settings that describe this app, and the secret the
 * requests are signed with.
 */
public class RemoteConfig {

    private final Settings settings;
    private final String secret;

    public RemoteConfig(Settings settings, String secret) {
        this.settings = settings;
        this.secret = secret;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * The app's id (as the API's X-PACKAGE-ID), version and locale, and the server address (the
     * base-URL setting, read on every request).
     */
    public static class Settings {
        public final String appId = "com.evmevo.android.meme";
        public final String appVersion;
        public final String locale = Locale.getDefault().toString();

        public Settings(Context context) {
            String version = null;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // our own package is always there
            }
            appVersion = version == null ? "" : version;
        }

        public String getBaseUrl() {
            return ApiClient.endpoint("https://picshare.example", "");
        }
    }
}
