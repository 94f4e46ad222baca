package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no public registry serves:
 * what a banner tells its owner.
 */
public interface AdListener {

    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
