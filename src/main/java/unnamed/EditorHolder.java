package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Holds only a reference to the editor fragment.
 */
public class EditorHolder {
    final EditorFragment fragment;

    public EditorHolder(EditorFragment fragment) {
        this.fragment = fragment;
    }
}
