/*
 * Process-wide controller, created once in a static field, that starts the app's shared components
 * and forwards event-bus traffic. start must run before the component getters return anything but
 * null; it attaches the context, then builds the data store, launchers, media cache and loader,
 * the icon cache, the handler thread, the service registry and analytics, in that order. Its last
 * step asks the API launcher for a guest token. Each register, unregister and post method hands
 * off to BusProvider, and most of them use a fixed channel name, so a subscriber only gets events
 * posted on the channel it registered on.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;

public class AppController {
    /**
     * Built when the class loads, so getInstance never returns null and every caller shares this
     * one object.
     */
    private static AppController instance = new AppController();
    private boolean debugEnabled = false;

    public Context appContext;
    private LabelIconCache labelIconCache;
    private boolean contextAttached = false;

    private boolean started = false;
    private LocalDataStore collectionRepository;
    private ApiLauncher apiLauncher;
    private DownloadLauncher downloadLauncher;
    private MediaFileCache mediaFileCache;
    private MediaLoader mediaLoader;
    private ServiceRegistry serviceRegistry;

    public static AppController getInstance() {
        return instance;
    }

    /**
     * Only the first call takes effect, so a later call with another Context leaves appContext,
     * the locale and Gson as they are.
     */
    public void attachContext(Context context) {
        if (contextAttached) {
            return;
        }
        appContext = context;
        // The default locale is forced to US before anything else runs, so later default-locale
        // formatting (such as toUpperCase in PostGridAdapter) gives the same result on every
        // device.
        Locale.setDefault(Locale.US);
        initGson();
        contextAttached = true;
    }

    /**
     * Builds a default Gson after GsonHolder.init and stores it in GsonHolder for the rest of the
     * app.
     */
    private void initGson() {
        GsonHolder.init();
        Gson gson = new GsonBuilder()
                .create();
        GsonHolder.setGson(gson);
    }

    /**
     * The prompt config and app info provider are set on the registry before init, so they are in
     * place when init runs.
     */
    private void initServices() {
        serviceRegistry = ServiceRegistry.getInstance();

        serviceRegistry.setRateAppPromptConfig(RateAppPromptConfig.createDefault());
        serviceRegistry.setAppInfoProvider(new AppInfoProvider());

        serviceRegistry.init(appContext);
    }

    private void resume(Context context) {

    }

    /**
     * The first call does the full setup. Later calls go to resume and return, so no component is
     * built twice.
     */
    public void start(Context appContext) {
        if (started) {
            resume(appContext);
            return;
        }
        // The flag is set before any setup step, so a second start during this call goes to
        // resume.
        started = true;
        // Has no effect if attachContext was already called, and then appContext keeps the earlier
        // context.
        attachContext(appContext);

        collectionRepository = LocalDataStore.getInstance();
        collectionRepository.init(appContext);

        apiLauncher = ApiLauncher.getInstance();
        apiLauncher.attach(appContext);

        downloadLauncher = DownloadLauncher.getInstance();
        downloadLauncher.attach(appContext);

        // Unlike the other components, this cache is a new instance per start rather than a shared
        // singleton.
        mediaFileCache = new MediaFileCache(true);
        mediaFileCache.attach(appContext);

        mediaLoader = MediaLoader.getInstance();
        mediaLoader.init();

        // Kept if an earlier getCache already made it.
        if (labelIconCache == null) {
            labelIconCache = new LabelIconCache();
        }

        NormalHandlerThread.ensureStarted();

        initServices();

        AnalyticsTracker.init(appContext, "", "", SessionPrefs.getInstallationId());

        // With the store and the launchers up, get a guest token unless a valid one is kept.
        apiLauncher.signInGuestIfTokenExpired();
    }

    /**
     * Returns BusProvider's channel for the key, as the getChannel used by other classes.
     */
    public EventChannel getEventChannel(String key) {
        return BusProvider.getChannel(key);
    }

    public void register(final Object object) {
        BusProvider.register(object);
    }

    /**
     * broadcast, main_broadcast, tabbar, download, chathead and share are fixed channel names. A
     * subscriber must use the matching unregister and post methods or the same string in
     * subscribeChannel.
     */
    public void registerBroadcast(final Object object) {
        BusProvider.register("broadcast", object);
    }

    public void registerMainBroadcast(final Object object) {
        BusProvider.register("main_broadcast", object);
    }

    public void registerTabbar(final Object object) {
        BusProvider.register("tabbar", object);
    }

    public void registerDownload(final Object object) {
        BusProvider.register("download", object);
    }

    public void registerChathead(final Object object) {
        BusProvider.register("chathead", object);
    }

    public void registerShare(final Object object) {
        BusProvider.register("share", object);
    }

    public void subscribeChannel(String channelName, Object object) {
        BusProvider.register(channelName, object);
    }

    public void unregister(final Object object) {
        BusProvider.unregister(object);
    }

    public void unregisterBroadcast(final Object object) {
        BusProvider.unregister("broadcast", object);
    }

    public void unregisterMainBroadcast(final Object object) {
        BusProvider.unregister("main_broadcast", object);
    }

    public void unregisterTabbar(final Object object) {
        BusProvider.unregister("tabbar", object);
    }

    public void unregisterDownload(final Object object) {
        BusProvider.unregister("download", object);
    }

    public void unregisterChathead(final Object object) {
        BusProvider.unregister("chathead", object);
    }

    public void unregisterShare(final Object object) {
        BusProvider.unregister("share", object);
    }

    public void unsubscribeChannel(String channelName, Object object) {
        BusProvider.unregister(channelName, object);
    }

    public void postBroadcast(Object o) {
        BusProvider.post("broadcast", o);
    }

    public void postMainBroadcast(Object o) {
        BusProvider.post("main_broadcast", o);
    }

    public void postTabbar(Object o) {
        BusProvider.post("tabbar", o);
    }

    public void postDownload(Object o) {
        BusProvider.post("download", o);
    }

    public void postChathead(Object o) {
        BusProvider.post("chathead", o);
    }

    public void postShare(Object o) {
        BusProvider.post("share", o);
    }

    /**
     * Posts on BusProvider's default bus, not on one of the named channels.
     */
    public void post(Object o) {
        BusProvider.post(o);
    }

    public void postOnChannel(String channelName, Object o) {
        BusProvider.post(channelName, o);
    }

    /**
     * Each of these getters returns null until start has run.
     */
    public LocalDataStore getCollectionRepository() {
        return collectionRepository;
    }

    public ApiLauncher getApiLauncher() {
        return apiLauncher;
    }

    public DownloadLauncher getDownloadLauncher() {
        return downloadLauncher;
    }

    public MediaFileCache getMediaFileCache() {
        return mediaFileCache;
    }

    public MediaLoader getMediaLoader() {
        return mediaLoader;
    }

    /**
     * Creates the cache on first use, so it can be fetched before start. start keeps the instance
     * made here.
     */
    public LabelIconCache getCache() {
        if (this.labelIconCache == null) {
            this.labelIconCache = new LabelIconCache();
        }
        return labelIconCache;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }
}
