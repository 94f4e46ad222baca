/*
 * Checks how NavActivity handles a post shared through PostItemViewModel: the smart share dialog
 * and the choice it records, a stored default app that skips the dialog, and pick mode, which
 * returns a content URI instead of sending. Before each test, storeAndCachePost installs two share
 * targets, registers this class for SharedItemEvent, adds post p1 to the store and writes its
 * image into the media cache. start() creates the activity under test, and closeScreen() tears it
 * down and unregisters. The shared list counts the share events heard.
 */
package com.evmevo.android.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;
import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.otto.SearchRequestEvent;
import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.meme.ui.SearchWaterfallActivity;
import com.evmevo.android.meme.ui.fragment.dialog.smartshare.SmartShareDialogFragment;
import com.evmevo.android.memeful.R;
import com.google.common.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppController;
import unnamed.LocalDataStore;
import unnamed.ShareTestSupport;

/** Sharing a post from the main screen: the dialog, the default app, the preload, pick mode. */
@RunWith(RobolectricTestRunner.class)
public class NavShareTest {
    /**
     * The post's image URL; the media cache holds a file for it, and it ends the expected
     * EXTRA_TEXT.
     */
    static final String IMAGE = "http://127.0.0.1/media/p1.jpg";
    final List<Object> shared = new ArrayList<>();
    LocalDataStore store;
    ActivityController<NavActivity> controller;
    PostItemViewModel post;

    /**
     * Called on the share bus after registerShare in setup; each event heard is kept so the tests
     * can count sends.
     */
    @Subscribe
    public void onShared(SharedItemEvent event) {
        shared.add(event);
    }

    /** Two apps take shares; post p1 is in the store and its image in the cache. */
    @Before
    public void storeAndCachePost() throws Exception {
        ShareTestSupport.startApp();
        ShareTestSupport.addShareTarget("com.example.alpha");
        ShareTestSupport.addShareTarget("com.example.zulu");
        AppController.getInstance().registerShare(this);
        store = AppController.getInstance().getCollectionRepository();
        ApiPostList.ApiPosts api = new ApiPostList.ApiPosts();
        api.id = "p1";
        api.title = "Funny cat";
        api.type = "Photo";
        // The photo JSON gives one 700 by 500 thumbnail at IMAGE.
        api.photo = new ApiPostList.ApiPhoto("{\"thumbnail_700w\":{\"url\":\"" + IMAGE + "\",\"width\":700,\"height\":500}}");
        api.tags = new ApiPostList.ApiTag("[]");
        store.addPosts("main", new ApiPostList.ApiPosts[]{api});
        PostListItem item = new PostListItem();
        item.setPost(store.getPost("p1"));
        post = new PostItemViewModel(item);
        // The file the cache maps IMAGE to; the bytes written there are what the pick test reads
        // back through the provider.
        File cached = AppController.getInstance().getMediaFileCache().getTargetFile(AppController.getInstance().appContext, IMAGE, false);
        cached.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(cached);
        out.write("cat picture".getBytes());
        out.close();
    }

    NavActivity start(Intent intent) {
        controller = Robolectric.buildActivity(NavActivity.class, intent).setup();
        return controller.get();
    }

    /** A screen left open would answer the next test's share requests too. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
        AppController.getInstance().unregisterShare(this);
    }

    @Test
    public void chosenAppGetsThePostAndRanksFirstNextTime() throws Exception {
        // A null intent starts the screen without the PICK action.
        NavActivity activity = start(null);
        ShareActionDialogFragment dialog = share(activity);
        // The key of the second listed app, in package/class form, is the one tapped below.
        String second = ShareActionDialogFragment.getAdapter(dialog).getItemKey(1);
        GridView grid = dialog.getDialog().findViewById(R.id.grid);
        grid.performItemClick(grid, 1, 1);

        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(second, sent.getComponent().getPackageName() + "/" + sent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Funny cat " + IMAGE, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, shared.size());
        // The tap makes that app the default and puts it first in the history JSON array, and the
        // next dialog lists it first.
        assertEquals(second, store.getString("smart_share_default"));
        assertTrue(store.getString("smart_share_history").startsWith("[\"" + second + "\""));
        assertEquals(second, ShareActionDialogFragment.getAdapter(share(activity)).getItemKey(0));
    }

    /** Shares the post as a grid does and waits for the dialog's apps. */
    ShareActionDialogFragment share(NavActivity activity) throws Exception {
        // false asks for the dialog path; the wait ends once the dialog is added and lists both
        // apps.
        assertTrue(post.share(false));
        ShareTestSupport.await(() -> dialogOf(activity) != null
                && ShareActionDialogFragment.getAdapter(dialogOf(activity)).getCount() == 2);
        return dialogOf(activity);
    }

    static ShareActionDialogFragment dialogOf(NavActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog that is being removed is skipped, so a dismissed dialog from an earlier
            // share is not returned.
            if (f instanceof SmartShareDialogFragment && f.isAdded() && !f.isRemoving()) {
                return (ShareActionDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void defaultAppGetsThePostWithoutTheDialogAndTargetsArePreloaded() throws Exception {
        // A stored default lets share(true) send straight to zulu.
        store.putOption("smart_share_default", "com.example.zulu");
        NavActivity activity = start(null);
        // Starting the screen preloads the share targets into the cache: zulu is awaited, then
        // alpha is checked.
        ShareTestSupport.await(() -> AppController.getInstance().getCache().containsKey("com.example.zulu/com.example.zulu.ShareActivity"));
        assertTrue(AppController.getInstance().getCache().containsKey("com.example.alpha/com.example.alpha.ShareActivity"));

        assertTrue(post.share(true));
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.zulu", sent.getComponent().getPackageName());
        assertEquals("Funny cat " + IMAGE, sent.getStringExtra(Intent.EXTRA_TEXT));
        // No dialog appears when the default app is used.
        assertEquals(null, dialogOf(activity));
        assertEquals(1, shared.size());
    }

    @Test
    public void pickReturnsTheUriOfTheCachedFile() throws Exception {
        NavActivity activity = start(new Intent("com.evmevo.android.PICK"));
        // The PICK action puts the store in pick mode.
        assertTrue(store.isPickMode());
        assertTrue(post.share(false));
        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Uri uri = result.getData();
        // The URI names the provider authority, the post id and the file name p1.jpg.
        assertEquals(Uri.parse("content://com.evmevo.android.memeful.provider/postId/p1/p1.jpg"), uri);
        // The provider is registered here, just before the URI is opened.
        Robolectric.setupContentProvider(Provider.class, "com.evmevo.android.memeful.provider");
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        assertEquals("cat picture", new String(in.readAllBytes()));
        // A pick sends nothing, so no share event is heard.
        assertFalse(shared.size() > 0);

        // A search started in pick mode picks too, and its pick is handed to the caller.
        controller.pause().stop().destroy();
        NavActivity main = start(new Intent("com.evmevo.android.PICK"));
        // A search request in pick mode starts the search screen with the PICK action.
        AppController.getInstance().postShare(new SearchRequestEvent("cat"));
        Intent search = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.evmevo.android.PICK", search.getAction());
        assertEquals(SearchWaterfallActivity.class.getName(), search.getComponent().getClassName());
        // The search's result, fed back with its data URI, becomes the main screen's result and
        // finishes it.
        main.onActivityResult(9, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, Shadows.shadowOf(main).getResultIntent().getData());
        assertTrue(main.isFinishing());
    }
}
