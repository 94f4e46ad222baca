/*
 * Handler that, on any message, looks up the fragment's image URI in the BitmapCache singleton and
 * shows the result in the preview image. The message's contents are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.evmevo.android.meme.ui.fragment.ShareFragment;

public class ShareImageHandler extends Handler {
    final ShareFragment fragment;

    public ShareImageHandler(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bitmap bitmap = BitmapCache.getInstance().get(ShareFragment.getImageUri(this.fragment));
        ShareFragment.getPreviewImage(this.fragment).setImageBitmap(bitmap);
    }
}
