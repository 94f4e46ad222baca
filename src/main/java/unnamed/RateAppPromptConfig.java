package unnamed;

/**
 * Settings of the rate-app prompt that FeedbackActions shows: a rating of minStoreRating stars or
 * more opens the store page, a lower one the feedback form.
 */
public class RateAppPromptConfig {
    private int minStoreRating;

    public static RateAppPromptConfig createDefault() {
        RateAppPromptConfig config = new RateAppPromptConfig();
        config.minStoreRating = 4;
        return config;
    }

    public int getMinStoreRating() {
        return minStoreRating;
    }
}
