package unnamed;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.meme.ui.widget.MemeEditor;

/**
 * Runs once the editor has its size: loads the meme's picture to fit it, sizes both captions from
 * their start scale (scale times picture width over 10, as the font buttons do) and turns on the
 * watermark for memes that carry it.
 */
public class EditorRefreshRunnable implements Runnable {
    final EditorFragment fragment;

    public EditorRefreshRunnable(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MemeEditor editor = EditorFragment.getMemeEditor(this.fragment);
        Meme meme = EditorFragment.getMeme(this.fragment);
        editor.loadImage(meme.getFullLoader(), editor.getWidth(), editor.getHeight());
        editor.setMinimumTextSize(EditorFragment.getTopFontScale(this.fragment) * editor.getImageWidth() / 10.0f, EditorFragment.getBottomFontScale(this.fragment) * editor.getImageWidth() / 10.0f);
        editor.setShouldDrawWatermark(meme.isWatermarked);
        editor.invalidate();
    }
}
