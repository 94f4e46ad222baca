/*
 * Taps on a row's image or video view post a click event with the row position taken from the
 * view's plain tag, and PostListItemController answers it by posting RequestOverlayEvent. Other
 * ids are ignored.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.event.ClickPostListItemEvent;
import com.evmevo.android.memeful.R;

class MediaClickListener implements View.OnClickListener {
	final PostImageRenderer owner;
	
	MediaClickListener(PostImageRenderer ref) { owner = ref; }
    
	@Override
	public void onClick(View v) {
		Integer itemPosition = (Integer) v.getTag();
		
    	switch (v.getId()) {
    	case R.id.image:
    	case R.id.mp4_view:
			PostImageRenderer.appController.postOnChannel(owner.getListKey(), new ClickPostListItemEvent(itemPosition));
    		break;
    		
    	default:
    		break;
    	}
	}
}
