/*
 * Shared base for smart-share helpers that keeps one process-wide, ordered list of share-target
 * package keys. The list starts from history stored as JSON, or from a built-in default, and is
 * held by a static ShareActionModel built lazily on first use. addRecentKey updates that model and
 * writes it back as JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public abstract class SmartShareBase extends ShareActionData {
    /**
     * Static, so every helper instance and subclass shares one history. It is built with the
     * context of whichever instance asks for it first.
     */
    private static ShareActionModel historyManager;
    private AppController appController = AppController.getInstance();
    protected Context context;

    public SmartShareBase(Context ctx) {
        this.context = ctx;
    }

    /**
     * Marks the key as selected, then stores the whole updated list as JSON under
     * "smart_share_history" in the options, where loadHistoryPackages reads it. The key also
     * becomes the default share app, "smart_share_default".
     */
    public void addRecentKey(String key) {
        getHistoryManager().select(key);
        String json = GsonHolder.toJson(getHistoryManager().getComponents());
        LocalDataStore.getInstance().putOption("smart_share_history", json);
        LocalDataStore.getInstance().putOption("smart_share_default", key);
    }

    @Override
    public List<String> getRecentKeys() {
        return getHistoryManager().getComponents();
    }

    protected Context getContext() {
        return this.context;
    }

    protected String[] loadHistoryPackages() {
        String json = this.appController.getCollectionRepository().getString("smart_share_history");
        // Default list of messaging apps when no history is stored
        if (TextUtils.isEmpty(json)) {
            // Twelve package names are written as a JSON array, so the default follows the same
            // parse path as stored history.
            json = "[\"com.whatsapp\", \"jp.naver.line.android\", \"com.facebook.orca\", \"com.tencent.mm\", \"com.kakao.talk\", \"com.google.android.talk\", \"kik.android\", \"com.littleinc.MessageMe\", \"org.telegram.messenger\", \"com.sgiggle.production\", \"com.nimbuzz\", \"com.bsb.hike\"]";
        }
        String[] packages = GsonHolder.fromJson(json, String[].class);
        // A null result from the parse becomes an empty array, so callers never receive null.
        return packages == null ? new String[0] : packages;
    }

    protected ShareActionModel getHistoryManager() {
        if (historyManager == null) {
            String[] preferredPackages = new String[0];
            String[] blockedPackages = new String[0];
            historyManager = new ShareActionModel(getContext(), Arrays.asList(loadHistoryPackages()));
            historyManager.setPreferred(Arrays.asList(preferredPackages));
            historyManager.setBlocked(Arrays.asList(blockedPackages));
        }
        return historyManager;
    }
}
