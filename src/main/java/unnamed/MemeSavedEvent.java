package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Posted by EditorBitmapSaver once the meme is saved: the saved file's URI, with the editor
 * fragment. The uri field is public and mutable.
 */
public class MemeSavedEvent {
    final EditorFragment fragment;
    public String uri;

    public MemeSavedEvent(EditorFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }
}
