/*
 * Position listener that records a new position as pending on the waterfall fragment, but only
 * once the fragment has a grid view. Positions that arrive earlier are dropped.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;

public class WaterfallSelectionCallback implements PositionChangeListener {
    final WaterfallGridFragment fragment;

    public WaterfallSelectionCallback(WaterfallGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int newPosition) {
        if (this.fragment.gridView != null) {
            WaterfallGridFragment.setPendingPosition(this.fragment, newPosition);
        }
    }
}
