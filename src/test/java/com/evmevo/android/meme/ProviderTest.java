/*
 * Checks that the content provider serves a stored post's cached media file through the platform
 * ContentResolver. The test stores one post in the shared AppController's collection repository
 * and writes three bytes where the media file cache places the post's video download. It then
 * reads that post's URI four ways: the URI text, its MIME type, a one-row cursor with size and
 * display name, and an input stream. Finally it checks that an id with no stored post gets a JPEG
 * type, an empty cursor and a FileNotFoundException when opened.
 */
package com.evmevo.android.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.evmevo.android.meme.api.ApiPostList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.AppController;

/** The content provider serves a stored post's cached media file to other apps. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    @Test
    public void cachedPostIsServedAndUnknownIdIsNot() throws Exception {
        // One AppController instance holds both the repository the provider reads posts from and
        // the file cache it reads media from, so the test and the provider see the same state.
        AppController services = AppController.getInstance();
        ApiPostList.ApiPosts post = new ApiPostList.ApiPosts();
        post.id = "p9";
        post.title = "Cat";
        post.type = "Animated";
        // The photo carries both a still and a video-loop URL; the asserted URI below ends in the
        // loop's file name, so this post is served by its video.
        post.photo = new ApiPostList.ApiPhoto("{\"thumbnail_700w\":{\"url\":\"http://127.0.0.1/p9.jpg\"},"
                + "\"thumbnail_700wvloop\":{\"url\":\"http://127.0.0.1/p9.mp4\"}}");
        post.tags = new ApiPostList.ApiTag("[]");
        // The post goes into the list named "main"; buildPostUri takes only the id, so lookup does
        // not need the list name.
        services.getCollectionRepository().addPosts("main", new ApiPostList.ApiPosts[] {post});
        // The video loop as a download leaves it.
        File file = services.getMediaFileCache().getTargetFile(services.appContext, "http://127.0.0.1/p9.mp4", true);
        // The cache's target directory may not exist yet in a fresh environment, and
        // FileOutputStream fails on a missing parent.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Three bytes make the expected size 3 in the cursor and the expected count of 3 from the
        // stream read.
        out.write(new byte[] {1, 2, 3});
        out.close();

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Provider.buildPostUri("p9");
        assertEquals("content://com.evmevo.android.memeful.provider/postId/p9/p9.mp4", uri.toString());
        assertEquals("video/mp4", resolver.getType(uri));
        Cursor row = resolver.query(uri, null, null, null, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // SIZE is the file's length on disk, 3, and DISPLAY_NAME is the post's title rather than
        // the file name.
        assertEquals(3, row.getLong(row.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)));
        assertEquals("Cat", row.getString(row.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
        row.close();
        // Left open: closing a descriptor under Robolectric needs java.io opened to it.
        InputStream in = resolver.openInputStream(uri);
        // The buffer holds 8 bytes but the file has only 3, so a single read returns 3.
        assertEquals(3, in.read(new byte[8]));

        Uri unknown = Provider.buildPostUri("nope");
        // With no stored post the type falls back to image/jpeg instead of failing.
        assertEquals("image/jpeg", resolver.getType(unknown));
        assertEquals(0, resolver.query(unknown, null, null, null, null).getCount());
        try {
            // Opening an unknown post must throw FileNotFoundException; reaching fail() means a
            // descriptor was returned.
            resolver.openFileDescriptor(unknown, "r");
            fail();
        } catch (FileNotFoundException expected) {
        }
    }
}
