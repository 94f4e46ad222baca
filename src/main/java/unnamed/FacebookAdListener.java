/*
 * Relays Audience Network banner events to the app bus.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evmevo.android.meme.otto.AdLoadErrorEvent;
import com.evmevo.android.meme.otto.AdLoadedEvent;

class FacebookAdListener implements AdListener {

	final FacebookAdRenderer owner;
	
	FacebookAdListener(FacebookAdRenderer ref) { owner = ref; }

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		AppController.getInstance().post(new AdLoadedEvent());
	}

	/**
	 * An error clears the shared static flag, so every later FacebookAdRenderer.getView call
	 * builds or swaps in a publisher banner; the failure is then reported.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		FacebookAdRenderer.useFacebookAds = false;
		AppController.getInstance().post(new AdLoadErrorEvent());
	}
}
