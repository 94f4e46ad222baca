/*
 * Click listener that finishes the given CollectionWaterfallActivity; it keeps a reference to that
 * activity for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.CollectionWaterfallActivity;

public class CloseActivityListener implements View.OnClickListener {
    final CollectionWaterfallActivity activity;

    public CloseActivityListener(CollectionWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
	}
}
