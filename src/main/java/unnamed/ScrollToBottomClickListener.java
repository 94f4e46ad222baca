/*
 * Click handler that scrolls a given ScrollView all the way to its end. The scroll view is passed
 * in, so it need not be the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.evmevo.android.meme.ui.fragment.ShareFragment;

public class ScrollToBottomClickListener implements View.OnClickListener {
    final ShareFragment fragment;
    final ScrollView scrollView;

    public ScrollToBottomClickListener(ShareFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        // View.FOCUS_DOWN makes fullScroll jump to the bottom.
        this.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
