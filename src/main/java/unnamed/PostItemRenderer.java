/*
 * Binds the shared parts of a post row (the like, share, use and default-share buttons and the tag
 * text) and holds the listeners they use. Those listeners call back into the renderer for the list
 * key, category, like icon and share, so every event goes out on the list's own channel.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.evmevo.android.meme.otto.AbUpdateLikeIconEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.LikePostListItemEvent;
import com.evmevo.android.meme.post.event.SharePostListItemEvent;
import com.evmevo.android.memeful.R;

public class PostItemRenderer extends BaseRenderer {
    
    static AppController appController = AppController.getInstance();
    private boolean chatHeadMode = false;
    
    protected View.OnLongClickListener longClickListener = new ItemLongClickListener(this);
    
    protected View.OnClickListener clickListener = new ItemClickListener(this);
    private SearchTagListener searchListener = new SearchRequestListener(this);
    
    private String listKey;
    public PostItemRenderer(String listKey) {
        this.listKey = listKey;
        // The list key doubles as the analytics category.
        setCategory(listKey);
    }
    
    void updateLikeIcon(BasePostViewHolder holder, boolean isLiked) {
        // Both the icon and its background follow the like state.
        if (isLiked) {
            holder.likeButton.setImageResource(R.drawable.icn_heart_selected);
            holder.likeButton.setBackgroundResource(R.drawable.icn_heart_selected_background);
        } else {
            holder.likeButton.setImageResource(R.drawable.icn_heart);
            holder.likeButton.setBackgroundResource(R.drawable.icn_heart_background);
        }
    }
    
    public String getListKey() {
        return listKey;
    }

    protected void share(int position) {
        // Posts the share event on the list's channel and logs it under the renderer's category.
        appController.postOnChannel(getListKey(), new SharePostListItemEvent(position));
        AnalyticsTracker.logSharePost(getCategory());
    }

    /**
     * Subclasses must call this so the row's buttons carry their row position for the click
     * listener. The like, share and default-share buttons are optional in a layout; the like
     * button also carries its holder and model, and shows the post's like state.
     */
    protected void bindItem(View view, int position, PostItemViewModel item, BasePostViewHolder holder) {
        // useButton is used without a null check, so every layout bound here needs a btn_use view.
        holder.useButton.setOnClickListener(clickListener);
        holder.useButton.setTag(position);
        if (holder.likeButton != null) {
            holder.likeButton.setOnClickListener(clickListener);
            holder.likeButton.setTag(position);
            // The holder and model travel with the like button, so a tap can flip the icon without
            // looking the post up again.
            holder.likeButton.setTag(R.id.list_item_like_tag_holder, holder);
            holder.likeButton.setTag(R.id.list_item_like_tag_model, item);
            updateLikeIcon(holder, item.isLiked());
        }
        for (View button : new View[]{holder.shareButton, holder.shareDefaultButton}) {
            if (button != null) {
                button.setOnClickListener(clickListener);
                button.setTag(position);
            }
        }
        if (holder.tagsView != null) {
            // The view's current text size is handed to each span, so the tags keep that size.
            holder.tagsView.setText(buildTags(item.getTags(), holder.tagsView.getTextSize()));
        }
    }

    /**
     * Each tag becomes "#name", a span that searches for the name when tapped.
     */
    private CharSequence buildTags(PostItemViewModel.Tag[] tags, float textSize) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (tags != null) {
            for (PostItemViewModel.Tag tag : tags) {
                int start = text.length();
                // Each tag is followed by two spaces, the last one included: tags cat and dog give
                // "#cat  #dog  ", with one span over "#cat" and one over "#dog".
                text.append('#').append(tag.name);
                text.setSpan(new TagSpan(tag.name, searchListener, textSize), start, text.length(), 0);
                text.append("  ");
            }
        }
        return text;
    }

    @Override
    public void onItemBound(View view, int position, Object item) {
        PostItemViewModel model = (PostItemViewModel) item;
        appController.postOnChannel(getListKey(), new LikePostListItemEvent(position));
        appController.postShare(new AbUpdateLikeIconEvent(model.isLiked()));
    }

    public void setChatHeadMode(boolean chatHeadMode) {
        this.chatHeadMode = chatHeadMode;
    }

}
