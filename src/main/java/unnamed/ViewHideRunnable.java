/*
 * Hides the badge, the still image and the player cover of a viewer's holder. The holder is looked
 * up again for each view.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;

public class ViewHideRunnable implements Runnable {

    final UniversalImageView view;

    public ViewHideRunnable(UniversalImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        UniversalImageView.getViewHolder(view).badge.setVisibility(View.GONE);
        UniversalImageView.getViewHolder(view).asyncImage.setVisibility(View.GONE);
        UniversalImageView.getViewHolder(view).playerCover.setVisibility(View.GONE);
    }
}
