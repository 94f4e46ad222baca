package com.google.android.gms.ads;

/**
 * Stand-in for Google's mobile ads library (served only by Google's own repository): what a
 * publisher banner tells its owner. Only the loaded callback is used.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
