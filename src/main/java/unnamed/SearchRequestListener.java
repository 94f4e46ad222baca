/*
 * Turns a tapped tag into a shared search request event and logs the search under the renderer's
 * category.
 */
package unnamed;

import com.evmevo.android.meme.otto.SearchRequestEvent;

class SearchRequestListener implements SearchTagListener {

	final PostItemRenderer owner;
	
	SearchRequestListener(PostItemRenderer ref) { owner = ref; }

	@Override
	public void search(String query) {
		PostItemRenderer.appController.postShare(new SearchRequestEvent(query));
		AnalyticsTracker.logSearchAction(owner.getCategory());
	}
}
