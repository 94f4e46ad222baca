/*
 * Describes one meme picture coming from an HTTP URL, a local file or an app asset, and loads it
 * through a MemeLoader chosen by type. The full and thumbnail loaders are built from fullSource
 * and thumbnailSource on first request and then cached, so type and both sources must be set
 * before any loader is asked for. matchesQuery runs a case-insensitive text search, isValid checks
 * both loaders, and equality rests on title and fullSource alone.
 */
package com.evmevo.android.meme.model;

import java.util.Locale;

import unnamed.AssetLoader;
import unnamed.HttpLoader;
import unnamed.LocalFileLoader;
import unnamed.MemeLoader;

public class Meme {

    public final static int TYPE_HTTP = 1;
    public final static int TYPE_LOCAL_FILE = 2;
    public final static int TYPE_ASSET = 3;

    /**
     * transient keeps the cached loaders out of serialization; the getters rebuild them lazily
     * afterwards.
     */
    private transient MemeLoader fullLoader;
    private transient MemeLoader thumbnailLoader;

    public int type;

    /**
     * The text fields below default to empty strings, while title and the source fields start
     * null.
     */
    public String id = "";
    public String description = "";
    public String tags = "";
    public String url = "";
    public String ogTitle = "";
    public String ogDescription = "";
    public int sortOrder = 0;
    public boolean liked = false;
    public boolean nsfw = false;

    public String title;

    // Full-size image
    public String fullSource;

    // Thumbnail
    public String thumbnailSource;

    // Captions the editor starts with
    public String topText;
    public String bottomText;

    // Name and type of a picture the user brought in
    public String filename;
    public String mimeType;

    public boolean isNew = false;

    // Templates the app supplies carry the watermark on the saved picture; a user's own do not.
    public boolean isWatermarked = false;

    /**
     * Calls go through the getters so each loader is created before it downloads.
     */
    public void downloadPictures() {
        getFullLoader().download();
        getThumbnailLoader().download();
    }

    public boolean matchesQuery(String query) {
        // A null or empty query matches every meme.
        if (query == null || "".equals(query)) {
            return true;
        }

        // The query and each field are lowercased with the same default locale, so query "Cat"
        // matches title "Grumpy cat".
        query = query.toLowerCase(Locale.getDefault());
        boolean isMatch = false;

        if (title != null && title.toLowerCase(Locale.getDefault()).indexOf(query) != -1) {
            isMatch = true;
        }

        // fullSource is searched only for TYPE_LOCAL_FILE; for HTTP and asset memes it never
        // affects the result.
        if (type == TYPE_LOCAL_FILE && fullSource != null && fullSource.toLowerCase(Locale.getDefault()).indexOf(query) != -1) {
            isMatch = true;
        }

        if (ogTitle != null && ogTitle.toLowerCase(Locale.getDefault()).indexOf(query) != -1) {
            isMatch = true;
        }

        if (ogDescription != null && ogDescription.toLowerCase(Locale.getDefault()).indexOf(query) != -1) {
            isMatch = true;
        }

        if (description != null && description.toLowerCase(Locale.getDefault()).indexOf(query) != -1) {
            isMatch = true;
        }

        // One matching field is enough. tags and url are not searched.
        return isMatch;
    }

    public boolean isValid() {
        boolean isValid = true;

        switch (type) {
            case TYPE_HTTP:
            case TYPE_LOCAL_FILE:
                // HTTP and local memes are valid only if both loaders report valid. Assets pass
                // without building loaders, and any other type is invalid.
                isValid = getFullLoader().isValid() && getThumbnailLoader().isValid();
                break;
            case TYPE_ASSET:
                isValid = true;
                break;
            default:
                isValid = false;
        }

        return isValid;
    }

    public MemeLoader getFullLoader() {
        MemeLoader loader = null;

        // Once created the loader is reused, so later changes to type or fullSource do not change
        // it.
        if (fullLoader != null) {
            loader = fullLoader;
        } else {
            switch (type) {
                case TYPE_HTTP:
                    fullLoader = new HttpLoader(fullSource);
                    loader = fullLoader;
                    break;
                case TYPE_LOCAL_FILE:
                    fullLoader = new LocalFileLoader(fullSource);
                    loader = fullLoader;
                    break;
                case TYPE_ASSET:
                    fullLoader = new AssetLoader(fullSource);
                    loader = fullLoader;
                    break;
                default:
                    // An unknown type returns null and caches nothing, so the switch runs again on
                    // the next call.
                    loader = null;
                    break;
            }
        }

        return loader;
    }

    public MemeLoader getThumbnailLoader() {
        MemeLoader loader = null;

        // Same caching as getFullLoader, built from thumbnailSource instead.
        if (thumbnailLoader != null) {
            loader = thumbnailLoader;
        } else {
            switch (type) {
                case TYPE_HTTP:
                    thumbnailLoader = new HttpLoader(thumbnailSource);
                    loader = thumbnailLoader;
                    break;
                case TYPE_LOCAL_FILE:
                    thumbnailLoader = new LocalFileLoader(thumbnailSource);
                    loader = thumbnailLoader;
                    break;
                case TYPE_ASSET:
                    thumbnailLoader = new AssetLoader(thumbnailSource);
                    loader = thumbnailLoader;
                    break;
                default:
                    loader = null;
                    break;
            }
        }

        return loader;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Meme) {
            Meme anotherMeme = (Meme) object;

            // Null-safe comparison of title and fullSource only. type, id and every other field
            // play no part in equality.
            return (title == null ? anotherMeme.title == null : title.equals(anotherMeme.title))
                    && (fullSource == null ? anotherMeme.fullSource == null : fullSource.equals(anotherMeme.fullSource));
        } else {
            return false;
        }
    }
}
