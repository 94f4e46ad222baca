/*
 * Tests MemePickerActivity, started from an intent whose tagString extra picks the opening page,
 * by reading its pager pages' ListViews through the fragment manager and the fragment shown in
 * memePickerContainer. setUp runs ShareTestSupport.startApp, and tearDown pauses the last
 * controller and runs it again. localTemplates points the base URL at an address where the
 * template request fails, then waits until no thread is running APIRequest code, so the list holds
 * its final rows. The tests cover the main screen's sheet, server and bundled templates, the
 * stored server list, captions and the saved JPEG, sharing, file naming, removing recent memes,
 * and gallery pictures.
 */
package com.evmevo.android.meme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.api.APIRequest;
import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.model.RecentlyUsedMemes;
import com.evmevo.android.meme.post.event.ClickCreateMemeEvent;
import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.meme.ui.fragment.MemePickerListViewFragment;
import com.evmevo.android.meme.ui.fragment.RecentListViewFragment;
import com.evmevo.android.meme.ui.fragment.ShareFragment;
import com.evmevo.android.meme.ui.fragment.TemplateListViewFragment;
import com.evmevo.android.meme.ui.widget.MemeEditor;
import com.evmevo.android.memeful.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppController;
import unnamed.ShareTestSupport;

/**
 * Making a meme from MemePickerActivity's intent, against the API stand-in: lists, editor, the
 * saved JPEG, the share screen and the recent list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MemePickerActivityTest {

    /**
     * A field so tearDown can pause whichever activity the test built last, including one rebuilt
     * partway through a test.
     */
    private ActivityController<MemePickerActivity> controller;
    private MemePickerActivity activity;

    @Before
    public void setUp() throws Exception {
        ShareTestSupport.startApp();
    }

    private void start(String tagString) {
        // The tests pass "template", which opens on the template list, and "upload", which opens
        // the external source dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemePickerActivity.class).putExtra("tagString", tagString);
        // setup() takes the activity through create, start and resume, so its pages and fragments
        // exist on return.
        controller = Robolectric.buildActivity(MemePickerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The bus outlives the test: the activity leaves it as on a real pause. */
    @After
    public void tearDown() throws Exception {
        controller.pause();
        ShareTestSupport.startApp();
    }

    /** The list of the picker page of that type. */
    private ListView list(Class<?> type) {
        // getFragments includes the pager's page fragments, and the first fragment of the asked
        // type wins; if none matches, an AssertionError names the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return MemePickerListViewFragment.getListView((MemePickerListViewFragment) fragment);
            }
        }
        throw new AssertionError(type);
    }

    private Meme row(ListView list, int position) {
        // The position is the adapter's own position, so any header rows would shift it.
        return (Meme) list.getAdapter().getItem(position);
    }

    private void tap(ListView list, int position) throws Exception {
        // A fresh row view is built for the click because the list may not have laid that row out;
        // the position is passed as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The condition is already true, so this call is used for whatever await does around its
        // check, not for waiting on a result.
        ShareTestSupport.await(() -> true);
    }

    private Fragment shown() {
        // Null while the picker lists show; it holds the editor or the share screen once either
        // opens.
        return activity.getSupportFragmentManager().findFragmentById(R.id.memePickerContainer);
    }

    /** The bundled templates, with no server to answer; waits until the list request is over. */
    private ListView localTemplates() throws Exception {
        // Set before start so the activity's request uses this base URL and fails, leaving the
        // bundled or stored list.
        System.setProperty("memeful.base_url", "http://127.0.0.1:1");
        start("template");
        // Matching on a class-name prefix also catches APIRequest's nested and anonymous classes,
        // so the wait ends only when no request code is on any thread's stack.
        ShareTestSupport.await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                stack.length > 0 && java.util.Arrays.stream(stack).anyMatch(e -> e.getClassName().startsWith(APIRequest.class.getName()))));
        return list(TemplateListViewFragment.class);
    }

    @Test
    public void theMainScreensSheetOpensThePickerOnTemplates() throws Exception {
        ActivityController<NavActivity> main = Robolectric.buildActivity(NavActivity.class).setup();
        NavActivity nav = main.get();
        AppController.getInstance().post(new ClickCreateMemeEvent());
        assertTrue(nav.mBottomSheet.isShowing());
        // The sheet's content view holds its row list as its first child; row 2 is the entry this
        // test expects to start the picker.
        ListView rows = (ListView) ((ViewGroup) nav.mBottomSheet.findViewById(android.R.id.content)).getChildAt(0);
        rows.performItemClick(rows.getChildAt(2), 2, 2);

        Intent started = shadowOf(nav).getNextStartedActivity();
        // The main screen is paused and stopped before the picker is built from its intent, as
        // when one activity replaces another.
        main.pause().stop();
        assertEquals(MemePickerActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(MemePickerActivity.class, started).setup();
        activity = controller.get();
        // The picker has three pages; the other tests use page 2 for the recent list.
        assertEquals(3, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.memePickerPager)).getAdapter().getCount());
    }

    @Test
    public void serverTemplatesDownloadThenATapOpensTheEditor() throws Exception {
        start("template");
        ListView list = list(TemplateListViewFragment.class);
        // the bundled list first, then the server's, whose pictures come down in the background
        ShareTestSupport.await(() -> list.getCount() == 6 && row(list, 5).isValid());
        // The server list's first row replaces the bundled one, whose first title is Blue.
        assertEquals("Shrug", row(list, 0).title);

        tap(list, 0);
        EditorFragment editor = (EditorFragment) shown();
        Meme meme = EditorFragment.getMeme(editor);
        assertEquals("Shrug", meme.title);
        // A server template becomes an HTTP meme that carries the watermark.
        assertEquals(Meme.TYPE_HTTP, meme.type);
        assertTrue(meme.isWatermarked && meme.isValid());
        // Opening a template records it as recently used, and reversedArray puts the latest use
        // first.
        assertEquals("Shrug", RecentlyUsedMemes.getInstance().reversedArray()[0].title);
    }

    @Test
    public void theServersListIsKeptForADay() throws Exception {
        start("template");
        ListView list = list(TemplateListViewFragment.class);
        ShareTestSupport.await(() -> list.getCount() == 6);
        // The first activity is destroyed so the next start builds a fresh one that reads the
        // stored list.
        controller.pause().stop().destroy();
        // Within the day the stored answer shows, though the server can't be reached now.
        ListView again = localTemplates();
        // Six rows, the server's count, although the request just failed, so the earlier answer
        // was kept on disk.
        assertEquals(6, again.getCount());
        assertEquals("Shrug", row(again, 0).title);
    }

    @Test
    public void bundledTemplatesWhenTheServerFails() throws Exception {
        ListView list = localTemplates();
        // Three bundled templates when no list was stored; bundled rows are asset memes.
        assertEquals(3, list.getCount());
        assertEquals("Blue", row(list, 0).title);
        assertEquals(Meme.TYPE_ASSET, row(list, 0).type);
    }

    @Test
    public void captionsShowLiveAndTheSavedJpegCarriesThemThenGoesToAnApp() throws Exception {
        ListView list = localTemplates();
        tap(list, 0);
        // A positive image width means the editor has decoded and laid out the picture, which
        // caption sizing needs.
        ShareTestSupport.await(() -> EditorFragment.getMemeEditor((EditorFragment) shown()).getImageWidth() > 0);
        EditorFragment editor = (EditorFragment) shown();
        ((EditText) activity.findViewById(R.id.topEditor)).setText("top words");
        ((EditText) activity.findViewById(R.id.bottomEditor)).setText("bottom words too long for one line");
        // Child 1 is the top caption and child 2 the bottom; the captions show the typed text
        // upper-cased.
        ViewGroup overlay = (ViewGroup) EditorFragment.getMemeEditor(editor).findViewById(R.id.meme_editor_img_container);
        assertEquals("TOP WORDS", ((EditText) overlay.getChildAt(1)).getText().toString());
        assertEquals("BOTTOM WORDS TOO LONG FOR ONE LINE", ((EditText) overlay.getChildAt(2)).getText().toString());
        // a caption that wraps keeps the least size: scale 0.6 of a tenth of the picture's width,
        // then 0.7 after the bigger button
        EditText bottom = (EditText) overlay.getChildAt(2);
        // Text size is scaled from a tenth of the shown picture's width: at 300 px wide the tenth
        // is 30, so 0.6 gives 18 px and 0.7 gives 21 px, within 0.5.
        float tenth = EditorFragment.getMemeEditor(editor).getImageWidth() / 10f;
        assertEquals(0.6f * tenth, bottom.getTextSize(), 0.5f);
        // One press of the bigger-font button raises the scale by 0.1.
        activity.findViewById(R.id.bottomBiggerFontBtn).performClick();
        assertEquals(0.7f * tenth, bottom.getTextSize(), 0.5f);

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing this package gives the app-specific share button a target; the sent intent is
        // checked against it below.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        // The create item saves the meme as a JPEG, then the share screen replaces the editor.
        shadowOf(activity).clickMenuItem(R.id.abCreateBtn);
        ShareTestSupport.await(() -> shown() instanceof ShareFragment);

        String uri = ShareFragment.getImageUri((ShareFragment) shown());
        // The URI's path is read as a file path, so the saved image is decoded straight from disk.
        Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(Uri.parse(uri).getPath()));
        // the template's own size; white caption letters at the top and bottom, plain blue between
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        // The rows 0 to 120 and 480 to 600 are the top and bottom fifths, where the captions are
        // drawn.
        assertTrue(whitePixels(saved, 0, 120) > 200);
        assertTrue(whitePixels(saved, 480, 600) > 200);
        assertEquals(0, whitePixels(saved, 250, 350));
        // the bundled template carries the grey watermark in the bottom-right corner
        int corner = saved.getPixel(575, 580);
        // The corner pixel must be neither white nor blue: low blue with some red means the grey
        // watermark is drawn over the template.
        assertTrue(Color.blue(corner) < 150 && Color.red(corner) > 40);

        // The app-specific button sends the saved image's URI to that one package as EXTRA_STREAM.
        activity.findViewById(R.id.whatsappBtn).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Uri.parse(uri), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // more: every app that takes a picture; copy: the picture's URI
        activity.findViewById(R.id.moreBtn).performClick();
        // More offers a chooser of every app, rather than naming one package.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.copyBtn).performClick();
        // Copy puts the image URI's text, not the image, on the clipboard.
        assertEquals(uri, ((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Earlier memes hold all but the last ten names: the save draws until it finds one of those. */
    @Test
    public void aSaveAmongManySavedMemesFindsAFreeName() throws Exception {
        File album = new File(EditorFragment.getAlbumDirectory());
        // Names meme_0.jpg up to meme_9989.jpg are taken before the save runs.
        for (int i = 0; i < 9990; i++) {
            new File(album, "meme_" + i + ".jpg").createNewFile();
        }
        tap(localTemplates(), 0);
        ShareTestSupport.await(() -> EditorFragment.getMemeEditor((EditorFragment) shown()).getImageWidth() > 0);
        shadowOf(activity).clickMenuItem(R.id.abCreateBtn);
        ShareTestSupport.await(() -> shown() instanceof ShareFragment);
        String name = Uri.parse(ShareFragment.getImageUri((ShareFragment) shown())).getLastPathSegment();
        // Non-digits are stripped from the file name, so meme_9995.jpg gives 9995, which must not
        // be a taken number; the name is the failure message.
        assertTrue(name, Integer.parseInt(name.replaceAll("\\D", "")) >= 9990);
        // Removes every file in the album, the new meme included.
        for (File saved : album.listFiles()) {
            saved.delete();
        }
    }

    /**
     * Counts samples on a two-pixel grid in rows fromY to toY, end excluded, where red, green and
     * blue all exceed 200: a fully white band 10 rows by 600 columns gives 5 times 300, which is
     * 1500.
     */
    private static int whitePixels(Bitmap bitmap, int fromY, int toY) {
        int count = 0;
        for (int y = fromY; y < toY; y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void aLongPressAndATapSelectRecentMemesForRemove() throws Exception {
        ListView templates = localTemplates();
        // Each tap opens a template in the editor and back returns to the lists, so the recent
        // list ends with the three bundled templates, newest first.
        for (int i = 0; i < 3; i++) {
            tap(templates, i);
            activity.onBackPressed();
        }
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.memePickerPager)).setCurrentItem(2);
        // The switch to the recent page is let settle before that page's list is read.
        ShareTestSupport.await(() -> true);
        ListView recent = list(RecentListViewFragment.class);

        // a finger held on Orange past the long-press timeout (and the selection bar's fade-in), then a tap on Green
        View first = recent.getChildAt(0);
        // The centre of the first row, in the list's coordinates because getTop is relative to the
        // list.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        recent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second on the main looper's clock passes the long-press timeout between down and up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recent.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        // In selection mode a tap checks the row instead of opening the editor, so no fragment is
        // shown.
        tap(recent, 1);
        assertEquals(null, shown());
        assertEquals(2, recent.getCheckedItemCount());
        // Kept to check after a restart that neither removed meme is still stored.
        List<Meme> picked = Arrays.asList(row(recent, 0), row(recent, 1));

        // the Remove the user sees: the selection bar's, which covers the action bar's
        ArrayList<View> removes = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(removes, activity.getString(R.string.meme_picker_remove), View.FIND_VIEWS_WITH_TEXT);
        // Hidden views with the same text are dropped, so exactly one Remove button must be
        // visible.
        removes.removeIf(view -> !view.isShown());
        assertEquals(1, removes.size());
        removes.get(0).performClick();
        // Removing both selected rows leaves the oldest use, Blue, on top.
        assertEquals("Blue", row(recent, 0).title);
        // the selection is over: a tap opens the editor and checks nothing
        tap(recent, 0);
        assertTrue(shown() instanceof EditorFragment);
        assertEquals(0, recent.getCheckedItemCount());

        controller.pause().stop().destroy();
        // A fresh activity reads the recent list again, so its rows show whether the removal was
        // stored.
        start("template");
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.memePickerPager)).setCurrentItem(2);
        ShareTestSupport.await(() -> true);
        assertEquals("Blue", row(list(RecentListViewFragment.class), 0).title);
        // Neither removed meme may appear in the stored recent list; the check uses Meme's equals.
        assertTrue(Collections.disjoint(picked, Arrays.asList(RecentlyUsedMemes.getInstance().reversedArray())));
    }

    @Test
    public void aPictureFromTheGalleryOpensTheEditorWithoutWatermarkAndItsLossIsReported() throws Exception {
        start("upload");
        ShareTestSupport.await(() -> true);
        // Starting on "upload" shows the external source dialog under the tag "external_source";
        // its list offers the sources.
        ListView sources = ((android.support.v7.app.AlertDialog) ((android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("external_source")).getDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        // Row 0 starts a GET_CONTENT request for a result instead of a plain activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(activity.getCacheDir(), "mine.png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // A 40 by 30 PNG in the cache directory is returned as a file URI, as a gallery app would
        // return a picked picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShareTestSupport.await(() -> shown() instanceof EditorFragment);
        Meme meme = EditorFragment.getMeme((EditorFragment) shown());
        assertEquals(Meme.TYPE_LOCAL_FILE, meme.type);
        assertTrue(meme.isValid());
        // A picture from the user opens as a local-file meme without the watermark that templates
        // carry.
        assertFalse(meme.isWatermarked);

        // the picture gone before the meme is made: the error toast, no share screen
        new File(meme.fullSource).delete();
        shadowOf(activity).clickMenuItem(R.id.abCreateBtn);
        ShareTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_image), ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof EditorFragment);
        // The failed save shows the error toast, leaves the editor in place and removes the
        // generating_image progress fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("generating_image"));
    }
}
