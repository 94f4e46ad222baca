package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file the app ships in its assets, opened through the application context that
 * AppController keeps, for code that has no Context at hand.
 */
public class ResourceFile {
    private final String name;

    public ResourceFile(String name) {
        this.name = name;
    }

    /**
     * The file ships with the app, so failing to open it is a broken build, not a runtime case.
     */
    public InputStream openStream() {
        try {
            return AppController.getInstance().appContext.getAssets().open(name);
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + name, e);
        }
    }
}
