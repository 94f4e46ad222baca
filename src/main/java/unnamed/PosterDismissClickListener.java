/*
 * Click handler that forwards every click, whichever view it comes from, to dismissPoster on the
 * fragment given at construction.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.remoteconfig.ui.PosterDialogFragment;

/**
 * Click listener for dismissing the poster dialog.
 */
public class PosterDismissClickListener implements View.OnClickListener {
    
    final PosterDialogFragment fragment;
    
    public PosterDismissClickListener(PosterDialogFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissPoster();
    }
}
