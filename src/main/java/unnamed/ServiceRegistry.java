package unnamed;

import android.content.Context;

/**
 * Holds the app-wide service settings that AppController hands over at start: the rate-app prompt
 * settings and the app-info provider.
 */
public class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();

    private Context context;
    private RateAppPromptConfig rateAppPromptConfig;
    private AppInfoProvider appInfoProvider;

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public void setRateAppPromptConfig(RateAppPromptConfig rateAppPromptConfig) {
        this.rateAppPromptConfig = rateAppPromptConfig;
    }

    public RateAppPromptConfig getRateAppPromptConfig() {
        return rateAppPromptConfig;
    }

    public void setAppInfoProvider(AppInfoProvider appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Keeps the application context for the services.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
