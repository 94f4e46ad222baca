package unnamed;

import android.view.View;

/**
 * Listener for the background loads started by LocalBitmapLoader. Failures go to the superclass
 * first.
 */
final class LocalImageLoadListener extends SimpleLoadingListener {
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        FailType type = failReason.getType();
        if (type != FailType.DECODING_ERROR) {
            if (type == FailType.OUT_OF_MEMORY) {
            }
        }
    }
}
