/*
 * SimpleCallback that puts the editor fragment into mode 2 through the static
 * EditorFragment.setMode helper each time call() runs.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

public class EditorHideCallback implements SimpleCallback {
    final EditorFragment fragment;

    public EditorHideCallback(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        EditorFragment.setMode(this.fragment, 2);
    }
}
