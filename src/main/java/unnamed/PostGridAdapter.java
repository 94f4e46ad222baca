/*
 * Grid adapter for post thumbnails. getView inflates or reuses a row and binds one
 * PostItemViewModel to it. Taps go to PostItemClickListener, long presses to
 * PostLongClickListener, and both share through sharePost. Events go out on the channelKey passed
 * in, and analytics use a key derived from that channel.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.evmevo.android.lib.widget.CustomRatioAsyncImageView;
import com.evmevo.android.lib.widget.HighlightableImageButton;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.SharePostItemEvent;
import com.evmevo.android.memeful.R;

public class PostGridAdapter extends BaseAdapter {
    static AppController appController = AppController.getInstance();
    PostItemList items;
    String analyticsKey;
    String channelKey;
    private Context context;
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener clickListener;

    public PostGridAdapter(PostItemList items, Context context, String channelKey) {
        // The placeholder value is overwritten below, and a null channelKey throws
        // NullPointerException there.
        analyticsKey = "OTHERS";
        longClickListener = new PostLongClickListener(this);
        clickListener = new PostItemClickListener(this);
        this.items = items;
        this.context = context;
        this.channelKey = channelKey;
        // For example, channel "top-week" gives analytics key "TOP_WEEK". The default locale is US
        // after AppController.attachContext.
        this.analyticsKey = channelKey.toUpperCase().replace("-", "_");
    }

    /**
     * Share requests from taps and long presses both come here, so the event and the analytics log
     * always go together.
     */
    final void sharePost(PostItemViewModel post) {
        appController.postOnChannel(channelKey, new SharePostItemEvent(post));
        AnalyticsTracker.logSharePost(analyticsKey);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * All items report id 0.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        PostItemViewHolder vh;
        // Views are looked up and listeners set only when a row is created. Rebinding just updates
        // tags and state.
        if (view == null) {
            view = View.inflate(context, R.layout.waterfall_item, null);
            vh = new PostItemViewHolder(this);
            vh.image = (CustomRatioAsyncImageView) view.findViewById(R.id.image);
            vh.likeButton = (HighlightableImageButton) view.findViewById(R.id.btn_like);
            vh.shareButton = view.findViewById(R.id.btn_share);
            vh.useButton = view.findViewById(R.id.btn_use);
            vh.gifBadge = view.findViewById(R.id.gif_badge);
            // Pick mode is read only when a row is inflated, so recycled rows keep the use-button
            // visibility they were built with.
            vh.useButton.setVisibility(appController.getCollectionRepository().isPickMode() ? View.VISIBLE : View.GONE);
            vh.progress = (ProgressBar) view.findViewById(R.id.progress_bar);
            vh.likeButton.setOnClickListener(clickListener);
            vh.shareButton.setOnClickListener(clickListener);
            vh.useButton.setOnClickListener(clickListener);
            vh.image.setOnClickListener(clickListener);
            view.setTag(vh);
        } else {
            vh = (PostItemViewHolder) view.getTag();
        }

        PostItemViewModel item = (PostItemViewModel) items.get(position);
        vh.likeButton.setTag(item);
        vh.likeButton.setHighlighted(item.isLiked());
        vh.shareButton.setTag(item);
        vh.useButton.setTag(item);
        // The plain tag holds the position that PostItemClickListener uses for the overlay
        // request. The item itself goes under waterfall_list_item.
        vh.image.setTag(position);
        vh.image.setDimension(item.getThumbnailWidth(), item.getThumbnailHeight());

        vh.progress.setVisibility(View.GONE);
        // The last requested URL is kept in a tag, so a recycled view showing the same URL is not
        // cleared or loaded again.
        Object imageUrl = vh.image.getTag(R.id.list_item_view_tag_image_url);
        if (imageUrl == null || !item.getThumbnailUrl().equals(imageUrl)) {
            vh.image.setTag(R.id.list_item_view_tag_image_url, item.getThumbnailUrl());
            vh.image.setImageBitmap(null);
            // Only non-video items get a progress listener for the thumbnail. Videos instead
            // report progress for the loop preload.
            appController.getMediaLoader().loadImage(item.getThumbnailUrl(), vh.image, !item.isVideo() ? new ProgressBarDownloadListener(item.getThumbnailUrl(), vh.progress) : null);
        }
        if (item.isVideo()) {
            vh.gifBadge.setVisibility(View.VISIBLE);
            // Video items preload their loop URL on every bind, and the badge marks them.
            appController.getMediaLoader().preload(item.getThumbnailLoopUrl(), new ProgressBarDownloadListener(item.getThumbnailLoopUrl(), vh.progress));
        } else {
            vh.gifBadge.setVisibility(View.GONE);
        }
        vh.image.setTag(R.id.waterfall_list_item, item);
        vh.image.setOnLongClickListener(longClickListener);
        return view;
    }
}
