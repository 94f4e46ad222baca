/*
 * Renders one post per view in a swipe pager. Each view is built once with a share row. On every
 * bind it loads the thumbnail or prepares a looping video, and it fills the share row with up to
 * three share targets. Clicks on the image or video post a close event, and clicks in the share
 * row go to ShareMenuClickListener. The holder is stored under swipe_item_tag_key, and the
 * visibility hooks read it to start or stop the video.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevo.android.meme.otto.AbUpdateLikeIconEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

import java.util.ArrayList;
import java.util.List;

public class SwipePostRenderer extends PostItemRenderer {

    protected View.OnClickListener closeClickListener = new CloseItemClickListener(this);
    protected View.OnClickListener shareClickListener = new ShareMenuClickListener(this);

    public SwipePostRenderer(String key) {
        super(key);
    }

    /**
     * Called from bindItem and again from ShareMenuClickListener after a target is launched. It
     * reuses the slot views already in the row before it inflates new ones.
     */
    final void bindShareMenu(SwipePostViewHolder holder, PostItemViewModel viewModel) {
        Context context = holder.shareContainer.getContext();
        SmartSharePostHelper shareHelper = new SmartSharePostHelper(context);
        shareHelper.setShareContent(viewModel.getPostId(), viewModel.getDisplayUrl(), viewModel.getCaption());
        ArrayList<ActionItem> items = shareHelper.getItems();

        List<String> shareKeys = shareHelper.getRecentKeys();

        // The sort uses the recent keys that ShareMenuClickListener records, so launching a target
        // can change the order on the next bind.
        ShareActionSorter shareSorter = new ShareActionSorter(shareKeys, null);
        shareSorter.sortItems(items);

        // position counts the slots filled, reused or new, and is also the index where a new slot
        // is inserted, so new slots land after the reused ones and before the two fixed buttons.
        int position = 0;
        // This counts the slots already in the row, which is every child except the two fixed
        // buttons. For example, with 5 children slotCount is 3, and slots 0, 1 and 2 are reused in
        // that order.
        int slotCount = holder.shareContainer.getChildCount() - 2;
        int slotsLeft = slotCount;
        ImageView imageView = null;
        TextView textView = null;
        for (ActionItem item : items) {
            // Other kinds of ActionItem are skipped and do not count toward the three slots.
            if (item instanceof ShareActivityItem) {
                // While reusable slots remain, slotsLeft counts down and childIndex walks up from
                // 0.
                if (slotsLeft > 0) {
                    int childIndex = slotCount - slotsLeft;
                    View view = holder.shareContainer.getChildAt(childIndex);
                    // A reused slot keeps the click listener it got when it was inflated, so only
                    // its tag is replaced.
                    view.setTag(new ShareItemTag(shareHelper, item, holder, viewModel));
                    imageView = (ImageView) view.findViewById(R.id.item_icon);
                    textView = (TextView) view.findViewById(R.id.item_text);
                    slotsLeft--;
                } else {
                    // With no spare slot, a new one is inflated. In a fresh row the first three
                    // targets go to indices 0, 1 and 2, which pushes the copy-link and share
                    // buttons to 3 and 4.
                    View view = View.inflate(context, R.layout.share_item, null);
                    imageView = (ImageView) view.findViewById(R.id.item_icon);
                    textView = (TextView) view.findViewById(R.id.item_text);
                    view.setTag(new ShareItemTag(shareHelper, item, holder, viewModel));
                    view.setOnClickListener(shareClickListener);
                    // Width 0 with weight 1 matches the params of the fixed buttons, so all of
                    // them share the row width evenly.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

                    holder.shareContainer.addView(view, position, layoutParams);
                    holder.shareContainer.requestLayout();
                }
                // The icon and label are filled in later on the main thread, once the worker has
                // prepared the item.
                new ShareImageTask(this, context, imageView, textView).execute(item);
                position++;
                // The loop stops after the third share target even when more items remain.
                if (position >= 3) {
                    break;
                }
            }
        }
    }

    /**
     * This runs once per newly inflated view. bindShareMenu and SwipePostViewHolder both rely on
     * these two buttons and their ids.
     */
    private void addShareButtons(View view) {
        // The inflated layout must contain a LinearLayout with id share_container.
        LinearLayout shareContainer = (LinearLayout) view.findViewById(R.id.share_container);

        View copyLinkView = View.inflate(view.getContext(), R.layout.share_item, null);
        // The fixed ids let ShareMenuClickListener tell these two buttons apart from the share
        // slots.
        copyLinkView.setId(R.id.post_meta_copy_link);
        ImageView imageView = (ImageView) copyLinkView.findViewById(R.id.item_icon);
        imageView.setImageResource(R.drawable.icn_copy_link);
        TextView textView = (TextView) copyLinkView.findViewById(R.id.item_text);
        textView.setText(R.string.post_meta_copy_link);
        copyLinkView.setOnClickListener(shareClickListener);

        View menuShareView = View.inflate(view.getContext(), R.layout.share_item, null);
        menuShareView.setId(R.id.post_meta_share);
        imageView = (ImageView) menuShareView.findViewById(R.id.item_icon);
        imageView.setImageResource(R.drawable.icn_share_menu);
        textView = (TextView) menuShareView.findViewById(R.id.item_text);
        textView.setText(R.string.post_meta_share);
        menuShareView.setOnClickListener(shareClickListener);

        LinearLayout.LayoutParams copyLinkParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        LinearLayout.LayoutParams menuShareParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

        // Appended after any children the layout already has, so these two buttons are the last in
        // the row and are the two children that bindShareMenu leaves out of slotCount.
        shareContainer.addView(copyLinkView, copyLinkParams);
        shareContainer.addView(menuShareView, menuShareParams);
    }

    @Override
    protected void bindItem(View view, int position, PostItemViewModel viewModel, BasePostViewHolder viewHolder) {
        super.bindItem(view, position, viewModel, viewHolder);
        SwipePostViewHolder holder = (SwipePostViewHolder) viewHolder;
        holder.image.setOnClickListener(this.closeClickListener);
        holder.image.setOnLongClickListener(this.longClickListener);
        holder.mp4View.setOnClickListener(this.closeClickListener);
        // CloseItemClickListener reads this tag to know which position to close.
        holder.image.setTag(Integer.valueOf(position));

        // These are reset on every bind, so a recycled view does not keep the previous post's
        // visibility state.
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setDimension(viewModel.getThumbnailWidth(), viewModel.getThumbnailHeight());
        holder.progressBar.setVisibility(View.GONE);

        // Video posts get no progress listener for the thumbnail; their bar follows the loop
        // preload below instead.
        appController.getMediaLoader().loadImage(viewModel.getThumbnailUrl(), holder.image, viewModel.isVideo()
                ? null
                : new ProgressBarDownloadListener(viewModel.getThumbnailUrl(), holder.progressBar));

        holder.copyLinkView.setTag(viewModel.getDisplayUrl());
        // ShareMenuClickListener reads this position through the share button's parent.
        holder.shareContainer.setTag(Integer.valueOf(position));
        holder.mp4View.setVisibility(View.GONE);
        // Hidden and reset before the type check, so a non-video post bound into a recycled view
        // shows no video left over from the previous post.
        ViewUtils.resetVideoView(holder.mp4View);
        if (viewModel.isVideo()) {
            holder.mp4View.setTag(Integer.valueOf(position));
            ViewUtils.prepareVideoView(holder.mp4View, viewModel.getThumbnailWidth(), viewModel.getThumbnailHeight(), false);
            // This only preloads the loop; playback starts in onItemVisible.
            appController.getMediaLoader().preload(viewModel.getThumbnailLoopUrl(), new ProgressBarDownloadListener(viewModel.getThumbnailLoopUrl(), holder.progressBar));
        }
        bindShareMenu(holder, viewModel);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, Object data) {

        PostItemViewModel viewModel = (PostItemViewModel) data;
        // This new holder is thrown away when a recycled view supplies its own.
        SwipePostViewHolder holder = new SwipePostViewHolder();

        if (convertView == null) {
            convertView = inflate(R.layout.renderer_swipe_item);
            // Runs only for freshly inflated views, so recycled views never get the buttons twice.
            addShareButtons(convertView);

            holder.findViews(convertView);
            convertView.setTag(R.id.swipe_item_tag_key, holder);
        } else {
            // a recycled view already carries its bound holder
            holder = (SwipePostViewHolder) convertView.getTag(R.id.swipe_item_tag_key);
        }
        bindItem(convertView, position, viewModel, holder);
        return convertView;
    }

    @Override
    public void onItemVisible(View view, int position, Object data) {
        // Views not built by getView have no holder under this key and are ignored.
        Object tag = view.getTag(R.id.swipe_item_tag_key);
        if (tag != null) {
            if (tag instanceof SwipePostViewHolder) {
                PostItemViewModel model = (PostItemViewModel) data;
                SwipePostViewHolder holder = (SwipePostViewHolder) tag;
                if (model.isVideo()) {
                    String videoLoopUrl = model.getThumbnailLoopUrl();

                    appController.getMediaLoader().loadVideo(videoLoopUrl, holder.mp4View, holder.image,
                            new ProgressBarDownloadListener(videoLoopUrl, holder.progressBar));
                }
                // Posted for every visible post, whether or not it is a video.
                appController.postShare(new AbUpdateLikeIconEvent(model.isLiked()));
            }
        }
    }

    @Override
    public void onItemHidden(View view, int position, Object data) {
        Object tag = view.getTag(R.id.swipe_item_tag_key);
        if (tag != null) {
            if (tag instanceof SwipePostViewHolder) {
                PostItemViewModel viewModel = (PostItemViewModel) data;
                SwipePostViewHolder holder = (SwipePostViewHolder) tag;
                // Still images need nothing; for a video the still image is shown again and the
                // player is reset.
                if (viewModel.isVideo()) {
                    holder.image.setVisibility(View.VISIBLE);
                    ViewUtils.resetVideoView(holder.mp4View);
                }
            }
        }
    }

    @Override
    public void onItemRecycled(View view, int position, Object data) {
    }
}
