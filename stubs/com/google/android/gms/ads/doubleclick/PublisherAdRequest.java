package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google's mobile ads library (served only by Google's own repository): the
 * request a publisher banner loads with. The app sets no targeting, so it carries nothing.
 */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
