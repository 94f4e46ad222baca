package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A picture in a file on the device: one the user picked or took, or a saved meme.
 */
public class LocalFileLoader extends MemeLoader {
    private final String path;

    public LocalFileLoader(String path) {
        this.path = path;
    }

    @Override
    public boolean isValid() {
        return path != null && new File(path).isFile();
    }

    @Override
    public InputStream openStream(Context context) throws IOException {
        return new FileInputStream(path);
    }
}
