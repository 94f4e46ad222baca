package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Pairs a string with the editor fragment. The text field is public and mutable.
 */
public class EditorTextHolder {
    final EditorFragment fragment;
    public String text;

    public EditorTextHolder(EditorFragment fragment, String str) {
        this.fragment = fragment;
        this.text = str;
    }
}
