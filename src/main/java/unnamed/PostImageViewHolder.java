/*
 * Adds the image, video-badge and video views to the base row holder; gifPlaying records whether
 * the row's video loop has been started.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.CustomRatioImageView;
import com.evmevo.android.memeful.R;

public class PostImageViewHolder extends BasePostViewHolder {
    CustomRatioImageView image;
    View gifBadge;
    View mp4View;
    
    protected PostImageViewHolder() {}

    @Override
    public void findViews(View v) {
        super.findViews(v);
        gifBadge = v.findViewById(R.id.gif_badge);
        image = (CustomRatioImageView) v.findViewById(R.id.image);
        mp4View = v.findViewById(R.id.mp4_view);
    }
    
    boolean gifPlaying;
}
