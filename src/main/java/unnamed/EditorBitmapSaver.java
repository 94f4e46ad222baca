package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v4.app.DialogFragment;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Makes the meme on its own thread: draws the picture at its own size with the captions (and the
 * watermark when the meme carries it), saves it as JPEG, then, on the UI thread, closes the
 * progress dialog and posts the saved file's URI as a MemeSavedEvent for the host to share.
 * A failure shows ShowErrorToast instead.
 */
public class EditorBitmapSaver implements Runnable {
    final EditorFragment fragment;
    final DialogFragment dialog;

    public EditorBitmapSaver(EditorFragment fragment, DialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Activity activity = this.fragment.getActivity();
        Meme meme = EditorFragment.getMeme(this.fragment);
        String uri = "";
        try {
            Point size = BitmapUtils.getSize(activity, meme.getFullLoader());
            Bitmap bitmap = EditorFragment.getMemeEditor(this.fragment).createMemeBitmap(size.x, size.y);
            if (bitmap == null) {
                AnalyticsTracker.logNullBitmap(EditorFragment.getAlbumDirectory());
            } else {
                uri = EditorFragment.saveBitmap(this.fragment, bitmap);
            }
        } catch (BitmapException e) {
            AnalyticsTracker.log("Exception caught: " + e);
        }

        if ("".equals(uri)) {
            activity.runOnUiThread(new ShowErrorToast(this));
            return;
        }
        AnalyticsTracker.logCreatedMeme();
        final MemeSavedEvent saved = new MemeSavedEvent(this.fragment, uri);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismissAllowingStateLoss();
                BusProvider.getInstance().post(saved);
            }
        });
    }
}
