package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file in the given format. A path that cannot be opened throws
 * FileNotFoundException.
 */
public class BitmapSaver {

    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
    }
}
