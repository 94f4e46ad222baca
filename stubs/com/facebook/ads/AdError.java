package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no public registry serves:
 * why an ad did not load. The stand-in network has no ads, so it only ever answers "no fill".
 */
public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
