package unnamed;

import java.util.UUID;

/**
 * The session values the API requests carry: this installation's id and the guest token with its
 * expiry. They are kept as options of the local store, so LocalDataStore.init must have run
 * (AppController.start does it first).
 */
public class SessionPrefs {

    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_TOKEN_TYPE = "user_token_type";
    private static final String KEY_USER_TOKEN_EXPIRY = "user_token_expiry";

    /**
     * Made once, on first use, and kept for the life of the installation.
     */
    public static synchronized String getInstallationId() {
        LocalDataStore store = LocalDataStore.getInstance();
        String id = store.getString(KEY_INSTALLATION_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.putOption(KEY_INSTALLATION_ID, id);
        }
        return id;
    }

    /**
     * Null until a token is saved.
     */
    public static synchronized String getUserToken() {
        return LocalDataStore.getInstance().getString(KEY_USER_TOKEN);
    }

    /**
     * True with no token, or once its expiry (Unix seconds) has passed.
     */
    public static synchronized boolean isUserTokenExpired() {
        LocalDataStore store = LocalDataStore.getInstance();
        if (store.getString(KEY_USER_TOKEN) == null) {
            return true;
        }
        return store.getLong(KEY_USER_TOKEN_EXPIRY, 0) <= System.currentTimeMillis() / 1000;
    }

    /**
     * expiryTs is in Unix seconds.
     */
    public static synchronized void saveUserToken(String accessToken, int type, long expiryTs) {
        LocalDataStore store = LocalDataStore.getInstance();
        store.putOption(KEY_USER_TOKEN, accessToken);
        store.putInt(KEY_USER_TOKEN_TYPE, type);
        store.putLong(KEY_USER_TOKEN_EXPIRY, expiryTs);
    }
}
