package unnamed;

/**
 * Part of the stand-in for the crash reporting library, which no registry serves: builds the
 * settings CrashReporter.start takes (here only the callback).
 */
public class CrashConfigBuilder {

    private CrashCallback callback;

    public CrashConfigBuilder setCallback(CrashCallback callback) {
        this.callback = callback;
        return this;
    }

    public Config build() {
        return new Config(callback);
    }

    public static final class Config {

        public final CrashCallback callback;

        Config(CrashCallback callback) {
            this.callback = callback;
        }
    }
}
