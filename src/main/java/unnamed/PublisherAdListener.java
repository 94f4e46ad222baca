package unnamed;

import com.evmevo.android.meme.otto.AdLoadedEvent;

/**
 * Posts the same loaded event that the Audience Network listener posts.
 */
class PublisherAdListener extends adc {

	final FacebookAdRenderer owner;
	
	PublisherAdListener(FacebookAdRenderer ref) { owner = ref; }

	@Override
	public void d() {
		AppController.getInstance().post(new AdLoadedEvent());
	}
}
