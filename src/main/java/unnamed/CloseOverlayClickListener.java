/*
 * Click listener that closes the given activity's overlay whenever its view is tapped.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.NavActivity;

public class CloseOverlayClickListener implements View.OnClickListener {
    final NavActivity activity;

    public CloseOverlayClickListener(NavActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.closeOverlay();
    }
}
