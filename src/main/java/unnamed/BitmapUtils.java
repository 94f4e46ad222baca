package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding and fitting of the editor's pictures.
 */
public class BitmapUtils {

    /**
     * The picture's own width and height, read without decoding its pixels.
     */
    public static Point getSize(Context context, ImageSource source) throws BitmapException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new BitmapException("Not a picture: " + source);
        }
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Decodes the picture, sampled down by powers of two while it stays at least as large as it
     * will be once fitted into maxWidth x maxHeight, so a big photo never loads whole.
     */
    public static Bitmap decodeBitmap(Context context, ImageSource source, int maxWidth, int maxHeight) throws BitmapException {
        Point size = getSize(context, source);
        float fit = Math.min(maxWidth / (float) size.x, maxHeight / (float) size.y);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * fit <= 1) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(context, source, options);
        if (bitmap == null) {
            throw new BitmapException("Cannot decode: " + source);
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, ImageSource source, BitmapFactory.Options options) throws BitmapException {
        InputStream in = null;
        try {
            in = source.openStream(context);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new BitmapException("Cannot read: " + source, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to read
                }
            }
        }
    }

    /**
     * Scales up or down, keeping the aspect ratio, until the picture just fits the box.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float fit = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * fit));
        int height = Math.max(1, Math.round(bitmap.getHeight() * fit));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * scaleBitmap for the preview: null when there is no picture or no memory for it.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        try {
            return scaleBitmap(bitmap, maxWidth, maxHeight);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * A Canvas needs a mutable bitmap; decoded ones are copied. Null when the copy fails.
     */
    public static Bitmap toMutableBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isMutable()) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
