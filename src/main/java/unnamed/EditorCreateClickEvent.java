package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Posted on the default bus when the editor's create button is tapped; it carries the editor
 * fragment.
 */
public class EditorCreateClickEvent {
    final EditorFragment fragment;

    public EditorCreateClickEvent(EditorFragment fragment) {
        this.fragment = fragment;
    }
}
