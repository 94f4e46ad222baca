package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a picture's bytes come from. Each call opens a new stream, so a picture can be read once
 * for its bounds and again for its pixels.
 */
public interface ImageSource {
    InputStream openStream(Context context) throws IOException;
}
