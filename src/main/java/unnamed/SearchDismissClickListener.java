/*
 * Click handler that posts a new SearchDismissEvent through the AppController singleton on each
 * click. The reaction is left to whatever receives that event.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.otto.SearchDismissEvent;
import com.evmevo.android.meme.ui.fragment.RefreshListFragment;

public class SearchDismissClickListener implements View.OnClickListener {
    final RefreshListFragment fragment;

    public SearchDismissClickListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppController.getInstance().post(new SearchDismissEvent());
    }
}
