package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Puts the editor fragment into mode 2 when the keyboard's done action is pressed.
 */
public class EditorDismissCallback implements ActionCallback {
    final EditorFragment fragment;

    public EditorDismissCallback(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDonePressed() {
        EditorFragment.setMode(this.fragment, 2);
    }
}
