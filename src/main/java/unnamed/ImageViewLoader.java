/*
 * Shows an image in an ImageView: if the Universal Image Loader memory cache already holds a
 * bitmap for the URI it is set at once, otherwise a normal display request starts.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

public class ImageViewLoader {

    public static void loadImage(android.widget.ImageView view, String src){
        loadImageWithFallback(view, src, ImageLoader.getInstance());
    }

    public static void loadImageWithFallback(android.widget.ImageView view, String src, ImageLoader loader){
        // A null src does nothing, so the view keeps whatever image it already had.
        if(src != null ){
            List<Bitmap> result = MemoryCacheUtils.findCachedBitmapsForImageUri(src, loader.getMemoryCache());

            if(result.size() > 0){
                // Uses the first cached match directly, skipping the loader's asynchronous display
                // path.
                view.setImageBitmap(result.get(0));
            }else{
                loader.displayImage(src, view);
            }
        }
    }

}
