/*
 * Holds references to the views of a post row, looked up once by findViews so that binding a
 * recycled row needs no further searches. Any of these views may be absent from a given layout,
 * and then findViewById leaves its field null.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmevo.android.memeful.R;

public class BasePostViewHolder {
    ImageButton likeButton;
    View shareButton, useButton, shareDefaultButton;
    TextView tagsView, metaInfoView;
    ImageView appIcon;
    ProgressBar progressBar;
    protected BasePostViewHolder() {}

    public void findViews(View v) {
        likeButton = (ImageButton) v.findViewById(R.id.btn_like);
        shareButton = v.findViewById(R.id.btn_share);
        shareMode = v.findViewById(R.id.share_mode);
        useButton = v.findViewById(R.id.btn_use);
        pickMode = v.findViewById(R.id.pick_mode);
        shareDefaultButton = v.findViewById(R.id.btn_share_default);
        appIcon = (ImageView) v.findViewById(R.id.app_icon);
        tagsView = (TextView) v.findViewById(R.id.post_tags);
        // LinkMovementMethod lets the ClickableSpans placed in the tag text receive taps.
        if (tagsView!=null) tagsView.setMovementMethod(LinkMovementMethod.getInstance());
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        metaInfoView = (TextView) v.findViewById(R.id.post_meta_info);
    }
    View pickMode, shareMode;
}
