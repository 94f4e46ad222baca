/*
 * Turns button taps in a post row into channel events and analytics calls; every button carries
 * its row position as its plain tag.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.LikePostListItemEvent;
import com.evmevo.android.meme.post.event.SharePostListItemEvent;
import com.evmevo.android.memeful.R;

class ItemClickListener implements View.OnClickListener {

	final PostItemRenderer owner;
	
	ItemClickListener(PostItemRenderer ref) { owner = ref; }

	@Override
	public void onClick(View v) {
		Integer itemPosition = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.btn_like:
		    // The like button carries its holder and model as keyed tags, set in bindItem. The
		    // icon is flipped at once to the opposite of the model's current state: for a liked
		    // post it shows the plain heart and logs an unlike. The model itself is toggled later
		    // by the channel's LikePostListItemEvent handler.
		    BasePostViewHolder holder = (BasePostViewHolder) v.getTag(R.id.list_item_like_tag_holder);
		    PostItemViewModel model = (PostItemViewModel) v.getTag(R.id.list_item_like_tag_model);
            if (model.isLiked()) {
                AnalyticsTracker.logUnlikePost(owner.getCategory());
            } else {
                AnalyticsTracker.logLikePost(owner.getCategory());
            }
		    owner.updateLikeIcon(holder, !model.isLiked());
			PostItemRenderer.appController.postOnChannel(owner.getListKey(), new LikePostListItemEvent(itemPosition));
			break;

		case R.id.btn_share:
			owner.share(itemPosition);
			break;
			
		case R.id.btn_use:
		    PostItemRenderer.appController.postOnChannel(owner.getListKey(), new SharePostListItemEvent(itemPosition));
			AnalyticsTracker.logUsePost(owner.getCategory());
	        break;

		case R.id.btn_share_default:
		    PostItemRenderer.appController.postOnChannel(owner.getListKey(), new SharePostListItemEvent(itemPosition, true));
			AnalyticsTracker.logUsePost(owner.getCategory());
			break;
		}
	}
}
