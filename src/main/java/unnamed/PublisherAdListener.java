/*
 * Posts AdLoadedEvent when a publisher banner loads; the other callbacks keep AdListener's
 * behaviour.
 */
package unnamed;

import com.evmevo.android.meme.otto.AdLoadedEvent;
import com.google.android.gms.ads.AdListener;

class PublisherAdListener extends AdListener {

	final FacebookAdRenderer owner;
	
	PublisherAdListener(FacebookAdRenderer ref) { owner = ref; }

	@Override
	public void onAdLoaded() {
		AppController.getInstance().post(new AdLoadedEvent());
	}
}
