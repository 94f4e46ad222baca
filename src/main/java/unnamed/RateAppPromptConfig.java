package unnamed;

/**
 * Settings of the rate-app prompt. Nothing in the app shows the prompt, so the defaults carry no
 * values.
 */
public class RateAppPromptConfig {

    public static RateAppPromptConfig createDefault() {
        return new RateAppPromptConfig();
    }
}
