/*
 * Click handler that calls the list fragment's onRefresh on every click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.fragment.RefreshListFragment;

public class RefreshRetryClickListener implements View.OnClickListener {
    final RefreshListFragment fragment;

    public RefreshRetryClickListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onRefresh();
    }
}
