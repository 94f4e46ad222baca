package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no public registry serves:
 * the ad a listener callback is about.
 */
public interface Ad {
}
