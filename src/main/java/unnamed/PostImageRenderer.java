/*
 * Renders image and video posts in the list and reuses recycled rows through a holder stored under
 * a keyed tag. getView binds each row, and the adapter's playItem and stopItem call onItemVisible
 * and onItemHidden to start and stop the video loop. The holder's gifPlaying flag links those two
 * calls, so each acts once per change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

public class PostImageRenderer extends PostItemRenderer {
    
    protected View.OnClickListener mediaClickListener = new MediaClickListener(this);
    
	public PostImageRenderer(String listKey) {
		super(listKey);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent, Object item) {
	    PostItemViewModel model = (PostItemViewModel) item;
		PostImageViewHolder holder;
		
		if (view == null) {
			holder = new PostImageViewHolder();
	        view = inflate(R.layout.renderer_list_item);
	        holder.findViews(view);
			// The holder goes under a keyed tag so the plain tag stays free; the adapter sets that
			// one to "item-" plus the position.
			view.setTag(R.id.list_item_tag_key, holder);
			
		} else {
			holder = (PostImageViewHolder) view.getTag(R.id.list_item_tag_key);
		}
		
        bindItem(view, position, model, holder);
        return view;
	}
	
    @Override
    protected void bindItem(View view, int position, PostItemViewModel model, BasePostViewHolder abHolder) {
        super.bindItem(view, position, model, abHolder);
        
        PostImageViewHolder holder = (PostImageViewHolder) abHolder;
        // Reset on every bind, so a recycled row that was playing starts its video again when it
        // next becomes visible.
        holder.gifPlaying = false;

        if (model.isVideo()) {
            holder.gifBadge.setVisibility(View.VISIBLE);
        } else {
            holder.gifBadge.setVisibility(View.GONE);
        }

        // Main photo
            
        holder.image.setOnClickListener(mediaClickListener);
        holder.image.setOnLongClickListener(longClickListener);
        holder.image.setVisibility(View.VISIBLE);
        // The plain tag holds the position read by the click and long-click listeners; the keyed
        // tag below holds the URL last loaded into this view.
        holder.image.setTag(position);
        holder.image.setDimension(model.getThumbnailWidth(), model.getThumbnailHeight());
        Object oldUrl = holder.image.getTag(R.id.list_item_view_tag_image_url);
        
        // Rebinding the same post skips the load. A new URL first clears the old bitmap, so the
        // previous post does not show while the new one loads. Video thumbnails get no progress
        // listener, because the progress bar tracks the loop file below.
        if (oldUrl == null || !model.getThumbnailUrl().equals(oldUrl)) {
            holder.image.setTag(R.id.list_item_view_tag_image_url, model.getThumbnailUrl());
            holder.image.setImageBitmap(null);
            appController.getMediaLoader().loadImage(model.getThumbnailUrl(), holder.image, model.isVideo() ? null : new ProgressBarDownloadListener(model.getThumbnailUrl(), holder.progressBar));
        }
        
        // The video view stays hidden here, even for videos: it is reset, sized and its loop
        // preloaded, and playback waits for onItemVisible.
        holder.mp4View.setVisibility(View.GONE);
        
        ViewUtils.resetVideoView(holder.mp4View);
        if (model.isVideo()) {
            holder.mp4View.setTag(position);
            holder.mp4View.setOnClickListener(mediaClickListener);
            ViewUtils.prepareVideoView(holder.mp4View, model.getThumbnailWidth(), model.getThumbnailHeight(), false);
            appController.getMediaLoader().preload(model.getThumbnailLoopUrl(), new ProgressBarDownloadListener(model.getThumbnailLoopUrl(), holder.progressBar));
        }
    }

    @Override
    public void onItemVisible(View view, int position, Object item) {
        Object tag = view.getTag(R.id.list_item_tag_key);
        // Rows whose holder is not a PostImageViewHolder are skipped.
        if (tag!=null && tag instanceof PostImageViewHolder) {
            PostItemViewModel model = (PostItemViewModel) item;
            PostImageViewHolder holder = (PostImageViewHolder) tag;
            if (model.isVideo()) {
                if (!holder.gifPlaying) {
                    holder.gifPlaying = true;
                    appController.getMediaLoader().loadVideo(model.getThumbnailLoopUrl(), holder.mp4View, holder.image,  new ProgressBarDownloadListener(model.getThumbnailLoopUrl(), holder.progressBar));
                }
            }
        }
    }

    @Override
    public void onItemHidden(View view, int position, Object item) {
        Object tag = view.getTag(R.id.list_item_tag_key);
        if (tag!=null && tag instanceof PostImageViewHolder) {
            PostItemViewModel model = (PostItemViewModel) item;
            PostImageViewHolder holder = (PostImageViewHolder) tag;
            if (model.isVideo()) {
                // Undoes onItemVisible: the still image is shown again and the video view reset,
                // so the next visible call can restart it.
                if (holder.gifPlaying) {
                    holder.gifPlaying = false;
                    holder.image.setVisibility(View.VISIBLE);
                    ViewUtils.resetVideoView(holder.mp4View);
                }
            }
        }
    }
}
