package com.evmevo.android.meme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.evmevo.android.meme.model.Post;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import unnamed.AppController;
import unnamed.LocalDataStore;

/**
 * Class that read file from cache
 *
 */
public class Provider extends ContentProvider {
    /**
     * App controller, whose media file cache holds the files served
     */
    private static AppController appController = AppController.getInstance();

    /**
     * method to build the URI for gif/image
     */
    public static Uri buildPostUri(String postId) {
        // For a post whose display URL ends in "/a1.gif", the file name is "a1.gif". A post
        // unknown to the local store falls back to "<postId>.jpg".
        PostItemViewModel model = loadPostModel(postId);

        String fileName;

        if(model == null) {
            fileName = postId + ".jpg";
        } else {
            String url = model.getDisplayUrl();
            // If the URL has no slash, lastIndexOf gives -1, the +1 makes it 0, and the whole URL
            // becomes the file name.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }

        // The trailing file name does not affect lookup: findPostModel reads only the first two
        // path segments.
        return Uri.parse("content://com.evmevo.android.memeful.provider/postId/" + postId + "/" + fileName);
    }

    /**
     * find Post Model By given uri
     */
    private static PostItemViewModel findPostModel(Uri uri) {
        // For "/postId/a1/a1.gif" the segments are ["postId", "a1", "a1.gif"]. Fewer than two
        // segments, or a first segment other than "postId", yields null.
        List<String> paths = uri.getPathSegments();

        if (paths.size() >= 2) {
            String type = paths.get(0);
            String postId = paths.get(1);

            if ("postId".equals(type)) {
                return loadPostModel(postId);
            }
        }

        return null;
    }

    /**
     * Load Post Model by given Post ID
     */
    private static PostItemViewModel loadPostModel(String postId) {
        PostItemViewModel model = null;
        // Null when the store has no post with this id, and the method then returns null.
        Post post = LocalDataStore.getInstance().getPost(postId);

        if(post != null) {
            PostListItem item = new PostListItem();
            item.setPost(post);
            model = new PostItemViewModel(item);
        }

        return model;
    }

    /**
     * method to read the file in cache if it's already downloaded
     */
    private File getCachedFile(Uri uri) {
        File file = null;

        // Videos are looked up in the cache by their thumbnail loop URL and images by their
        // thumbnail URL, not by the display URL used for the file name.
        PostItemViewModel model = findPostModel(uri);
        if(model != null) {
            if(model.isVideo()) {
                // Video
                file = appController.getMediaFileCache().getVideoFile(appController.appContext, model.getThumbnailLoopUrl());
            } else {
                // Image
                file = appController.getMediaFileCache().getImageFile(appController.appContext, model.getThumbnailUrl());
            }
        }

        return file;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted; reports zero rows.
        return 0;
    }

    @Override
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        // Offers the one type from getType and ignores mimeTypeFilter.
        return new String[] { getType(uri) };
    }

    @Override
    public String getType(Uri uri) {
        PostItemViewModel model = findPostModel(uri);

        // Anything that is not a known video post, including an unresolvable URI, is reported as
        // JPEG.
        if (model != null && model.isVideo()) {
            return "video/mp4";
        } else {
            return "image/jpeg";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up; every lookup goes through the singletons on each call.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)
            throws FileNotFoundException {

        File file = getCachedFile(uri);

        if (file != null) {
            // The file is opened read-only whatever mode the caller asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            // The base ContentProvider implementation throws FileNotFoundException.
            return super.openFile(uri, mode);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection == null) {
            // Default columns used when the caller passes no projection; ORIENTATION is filled
            // only if a caller asks for it.
            projection = new String[] {
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.TITLE,
            };
        }

        PostItemViewModel model = findPostModel(uri);

        MatrixCursor files = new MatrixCursor(projection);
        File file = getCachedFile(uri);
        // With no cached file, the cursor has the columns but no rows.
        if (file != null) {
            long fileSizeInBytes = file.length();
            Object[] row = new Object[projection.length];
            // Column names are matched case-insensitively; a requested column not handled below
            // stays null in the row.
            for (int j = 0; j < projection.length; ++j) {
                if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.SIZE) == 0) {
                    row[j] = fileSizeInBytes;
                } else if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.DATA) == 0) {
                    // The DATA column holds the File object itself, not a path string.
                    row[j] = file;
                } else if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.TITLE) == 0) {
                    row[j] = "";
                } else if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.DISPLAY_NAME) == 0) {
                    // Concatenating with "" makes the value a String.
                    row[j] = model.getItem().getPost().getTitle() + "";
                } else if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.MIME_TYPE) == 0) {
                    row[j] = getType(uri);
                } else if (projection[j].compareToIgnoreCase(MediaStore.Images.ImageColumns.ORIENTATION) == 0) {
                    row[j] = 0;
                }
            }
            files.addRow(row);
        }
        return files;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No rows are updated.
        return 0;
    }
}
