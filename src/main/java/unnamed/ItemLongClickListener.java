/*
 * Long-pressing a row's image posts a share event for its position; returning true for every view
 * marks the press as handled, so no click follows it.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.event.SharePostListItemEvent;
import com.evmevo.android.memeful.R;

class ItemLongClickListener implements View.OnLongClickListener {

	final PostItemRenderer owner;
	
	ItemLongClickListener(PostItemRenderer ref) { owner = ref; }

	@Override
	public boolean onLongClick(View v) {
		Integer itemPosition = (Integer) v.getTag();
		switch(v.getId()) {
		case R.id.image:
			PostItemRenderer.appController.postOnChannel(owner.getListKey(), new SharePostListItemEvent(itemPosition));
			break;
		}
		return true;
	}
}
