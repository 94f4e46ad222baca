package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * A tap on the bottom caption of the picture: type into the bottom field, with the bottom in view.
 */
public class EditorBottomCaptionClickListener implements EditTextClickListener {
    final EditorFragment fragment;

    public EditorBottomCaptionClickListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        EditorFragment.showKeyboard(this.fragment, EditorFragment.getBottomEditor(this.fragment));
        EditorFragment.getMemeEditor(this.fragment).scrollToBottom();
        EditorFragment.getMemeEditor(this.fragment).post(EditorFragment.getClickRunnable(this.fragment));
    }
}
