package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * A tap on the top caption of the picture: type into the top field, with the top in view.
 */
public class EditorTopCaptionClickListener implements EditTextClickListener {
    final EditorFragment fragment;

    public EditorTopCaptionClickListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        EditorFragment.showKeyboard(this.fragment, EditorFragment.getTopEditor(this.fragment));
        EditorFragment.getMemeEditor(this.fragment).scrollToTop();
        EditorFragment.getMemeEditor(this.fragment).post(EditorFragment.getClickRunnable(this.fragment));
    }
}
