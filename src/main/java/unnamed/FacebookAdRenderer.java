/*
 * Builds ad rows for a list, choosing an Audience Network banner while the static flag is set and
 * a publisher banner once it is cleared. Each new view is tagged with its kind, so a recycled row
 * can be checked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class FacebookAdRenderer extends BaseRenderer {
	
	// Cleared once the Audience Network banner fails, so later banners use the publisher ad
	static boolean useFacebookAds = true;
	
	private View createFacebookBanner() {
		RelativeLayout view = new RelativeLayout(getContext());
		
        AdView adView = new AdView(getContext(), "YOUR_FB_PLACEMENT_ID", AdSize.BANNER_320_50);
        view.addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setAdListener(new FacebookAdListener(this));
		adView.loadAd();
		
		return view;
	}
	
	private View createPublisherBanner() {
		PublisherAdView adView = new PublisherAdView(getContext());
		adView.setAdUnitId("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID");
		adView.setAdSizes(com.google.android.gms.ads.AdSize.BANNER);
		adView.setAdListener(new PublisherAdListener(this));
		
		adView.loadAd(createAdRequest());
		
		return adView;
	}
	
	private PublisherAdRequest createAdRequest() {
	    return new PublisherAdRequest.Builder().build();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent, Object item) {
		if (view == null) {
			if (useFacebookAds) {
				view = createFacebookBanner();
				view.setTag("FbAudienceNetwork");
			} else {
				view = createPublisherBanner();
				view.setTag("Publisher");
			}
		} else {
			// A recycled Audience Network row is replaced once the flag is cleared: after an
			// error, a row tagged "FbAudienceNetwork" comes back as a new publisher banner, while
			// a recycled "Publisher" row is returned as it is.
			String tag = (String) view.getTag();
			if (!useFacebookAds && "FbAudienceNetwork".equals(tag)) {
				view = createPublisherBanner();
				view.setTag("Publisher");
			}
		}
		return view;
	}
}
