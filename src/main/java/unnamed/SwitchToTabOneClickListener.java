/*
 * Click handler that posts a RequestSwitchTabEvent for tab 1 through the AppController singleton
 * on each click. The receiver decides what tab 1 shows.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.otto.RequestSwitchTabEvent;
import com.evmevo.android.meme.ui.fragment.RefreshListFragment;

public class SwitchToTabOneClickListener implements View.OnClickListener {
    final RefreshListFragment fragment;

    public SwitchToTabOneClickListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppController.getInstance().post(new RequestSwitchTabEvent(1));
    }
}
