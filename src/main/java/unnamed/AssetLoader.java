package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * A picture bundled in the app's assets, such as the templates listed in local.json.
 */
public class AssetLoader extends MemeLoader {
    private final String assetPath;

    public AssetLoader(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public boolean isValid() {
        return assetPath != null;
    }

    @Override
    public InputStream openStream(Context context) throws IOException {
        return context.getAssets().open(assetPath);
    }
}
