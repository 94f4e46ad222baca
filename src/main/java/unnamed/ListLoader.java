package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.meme.model.ListConstant;
import com.evmevo.android.meme.model.api.response.PostListResponse;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;

public class ListLoader extends PostItemList {

	private String collectionId;

	/**
	 * super gets the collection key built from collectionId, which is also kept raw for the
	 * ApiLauncher calls.
	 */
	public ListLoader(String collectionId, EventChannel eventChannel) {
		super(ListConstant.buildCollectionKey(collectionId), eventChannel);
		this.collectionId = collectionId;
	}

	@Override
	public void requestRefresh() {
		appController.getApiLauncher().refreshCollection(collectionId);
	}

	@Override
	public boolean requestLoadMore() {
		boolean didNotEndReach;

		// Returns true only when the end was not reached, and in that case the next page of
		// the collection is asked for.
		if (isEndReached()) {
			didNotEndReach = false;
		} else {
			appController.getApiLauncher().loadMoreCollection(collectionId);

			didNotEndReach = true;
		}

		return didNotEndReach;
	}

	@Override
	@Subscribe
	public void onApiResponse(ApiResponseEvent event) {
		// 202: post list response
		if (event.response.command == 202) {
			PostListResponse resp = (PostListResponse) event.response;

			// Type 0 loads more and type 1 refreshes; any other type is ignored.
			if (resp.type == 0) {
				loadMoreAsync(true);
			} else if (resp.type == 1) {
				refreshAsync(true);
			}
		}
	}

}
