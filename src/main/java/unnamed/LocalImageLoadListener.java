/*
 * Listener attached to the background loads started for local files. The bitmap ends up in the
 * loader's cache; on failure, the event goes to the parent class and the fail type is read.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import android.view.View;

final class LocalImageLoadListener extends SimpleImageLoadingListener {
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        FailReason.FailType type = failReason.getType();
        if (type != FailReason.FailType.DECODING_ERROR) {
            if (type == FailReason.FailType.OUT_OF_MEMORY) {
            }
        }
    }
}
