package unnamed;

import android.view.View;
import android.widget.TextView;

import com.evmevo.android.meme.ui.fragment.ShareFragment;
import com.evmevo.android.memeful.R;

/**
 * Hides the saved label inside the given view.
 */
public class HideSavedLabelRunnable implements Runnable {
    final ShareFragment fragment;
    final View view;

    public HideSavedLabelRunnable(ShareFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * GONE rather than INVISIBLE, so the label also gives up its layout space. The view must
     * contain R.id.imageSavedLabel.
     */
    @Override
    public void run() {
        ((TextView) this.view.findViewById(R.id.imageSavedLabel)).setVisibility(View.GONE);
    }
}
