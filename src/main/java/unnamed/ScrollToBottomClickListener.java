package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.evmevo.android.meme.ui.fragment.ShareFragment;

/**
 * Scrolls the share screen's scroll view to the bottom on any click.
 */
public class ScrollToBottomClickListener implements View.OnClickListener {
    final ShareFragment fragment;
    final ScrollView scrollView;

    public ScrollToBottomClickListener(ShareFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        // 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom.
        this.scrollView.fullScroll(130);
    }
}
