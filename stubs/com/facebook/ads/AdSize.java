package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no public registry serves:
 * the size a banner is asked for.
 */
public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
