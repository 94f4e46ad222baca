package com.evmevo.android.meme.model;

/**
 * Post types as stored in POST.TYPE. An animated post is served as an mp4 loop.
 */
public class PostConstant {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ANIMATED = 2;

    /**
     * Maps the API's type string ("Photo", "Animated") to the stored type. Any other string,
     * null included, is TYPE_UNKNOWN and shows as an image.
     */
    public static Integer parseType(String apiType) {
        if ("Photo".equalsIgnoreCase(apiType)) {
            return TYPE_PHOTO;
        }
        if ("Animated".equalsIgnoreCase(apiType)) {
            return TYPE_ANIMATED;
        }
        return TYPE_UNKNOWN;
    }
}
