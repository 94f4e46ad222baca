package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Action callback that also sets mode 2 when hidden.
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
