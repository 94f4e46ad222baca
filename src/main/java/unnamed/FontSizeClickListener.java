/*
 * Click handler shared by four buttons that step the editor's top or bottom font scale by 0.1. It
 * then turns both scales into minimum text sizes on the meme editor and redraws it.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.memeful.R;

public class FontSizeClickListener implements View.OnClickListener {
    final EditorFragment fragment;

    public FontSizeClickListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Font scales are kept between 0.3 and 1.2, in steps of 0.1
        switch (v.getId()) {
            case R.id.bottomBiggerFontBtn:
                // Example: a bottom scale of 1.15 becomes min(1.2, 1.25) = 1.2, so repeated taps
                // stop at the cap.
                EditorFragment.setBottomFontScale(this.fragment, Math.min(1.2f, 0.1f + EditorFragment.getBottomFontScale(this.fragment)));
                break;
            case R.id.bottomSmallerFontBtn:
                EditorFragment.setBottomFontScale(this.fragment, Math.max(0.3f, EditorFragment.getBottomFontScale(this.fragment) - 0.1f));
                break;
            case R.id.topBiggerFontBtn:
                EditorFragment.setTopFontScale(this.fragment, Math.min(1.2f, 0.1f + EditorFragment.getTopFontScale(this.fragment)));
                break;
            case R.id.topSmallerFontBtn:
                EditorFragment.setTopFontScale(this.fragment, Math.max(0.3f, EditorFragment.getTopFontScale(this.fragment) - 0.1f));
                break;
        }
        // Both minimum sizes are recomputed on every click, even for an unmatched id, as scale
        // times image width over ten. With width 600 and scale 0.5 the minimum size is 30.
        EditorFragment.getMemeEditor(this.fragment).setMinimumTextSize(EditorFragment.getTopFontScale(this.fragment) * EditorFragment.getMemeEditor(this.fragment).getImageWidth() / 10.0f, EditorFragment.getBottomFontScale(this.fragment) * EditorFragment.getMemeEditor(this.fragment).getImageWidth() / 10.0f);
        EditorFragment.getMemeEditor(this.fragment).invalidate();
    }
}
