/*
 * Position listener that scrolls the fragment's list view to the new position with setSelection.
 * It does nothing while the fragment has no list view.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;

public class PostListSelectionCallback implements PositionChangeListener {
    final PostListBaseFragment fragment;

    public PostListSelectionCallback(PostListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int newPosition) {
        if (this.fragment.getListView() != null) {
            this.fragment.getListView().setSelection(newPosition);
        }
    }
}
