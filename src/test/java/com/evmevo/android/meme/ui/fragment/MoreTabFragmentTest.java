/*
 * Drives the main navigation screen under Robolectric and checks that each row of its More tab
 * starts the expected activity, dialog or share. Setup starts the app through ShareTestSupport
 * before building the activity, and each test then reads the intents the screen started from the
 * activity's shadow. Rows that depend on data arriving later, such as the app links, the poster
 * and the share targets, are checked only after ShareTestSupport.await sees them. Teardown ends
 * the activity's lifecycle so one test's screen cannot react in the next.
 */
package com.evmevo.android.meme.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;
import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.ui.BrowserActivity;
import com.evmevo.android.meme.ui.FeedbackActivity;
import com.evmevo.android.memeful.R;
import com.evmevo.android.remoteconfig.ui.PosterDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.IdResources;
import unnamed.ShareTestSupport;

/** The More tab's rows, on the main screen, start what they say. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabFragmentTest {
    /**
     * Kept as a field so the teardown can take the same activity through pause, stop and destroy.
     */
    ActivityController<NavActivity> controller;
    NavActivity activity;
    View root;

    @Before
    public void openMainScreen() throws Exception {
        // Runs before the activity is built, so the screen's creation finds the app already
        // started.
        ShareTestSupport.startApp();
        controller = Robolectric.buildActivity(NavActivity.class).setup();
        activity = controller.get();
        // The share and privacy rows are found under this scroll view, while the suggestion and
        // rating rows are looked up from the whole activity.
        root = activity.findViewById(R.id.moreTabScrollView);
    }

    /** The screen is closed, so it answers no later test's events. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void appLinksFromTheServerOpenTheirLinksAndThePosterShowsOnce() throws Exception {
        ViewGroup links = root.findViewById(R.id.moreTabAppLinksContainer);
        // Both the link rows and the poster fragment appear after setup, so the wait covers both
        // before anything is asserted.
        ShareTestSupport.await(() -> links.getChildCount() > 0
                && activity.getSupportFragmentManager().findFragmentByTag("poster") != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.moreTabAppSectionLabel).getVisibility());
        View first = links.getChildAt(0);
        assertEquals("Photo Booth", ((TextView) first.findViewById(R.id.t1)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.actionButton).getVisibility());
        assertEquals(View.GONE, links.getChildAt(1).findViewById(R.id.actionButton).getVisibility());
        first.performClick();
        // The first link row's click is expected to start an ACTION_VIEW intent whose data is a
        // market details URI for that link's package.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.photobooth"), open.getData());

        PosterDialogFragment poster = (PosterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("poster");
        Dialog dialog = poster.getDialog();
        assertEquals("New templates", ((TextView) dialog.findViewById(IdResources.poster_text1)).getText().toString());
        dialog.findViewById(IdResources.poster_close).performClick();
        // The close click removes the fragment later, so the wait runs until its tag is gone
        // before the dialog's state is checked.
        ShareTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("poster") == null);
        assertFalse(dialog.isShowing());
        // Pausing and resuming brings the screen back to the front, after which the poster must
        // not be added again.
        controller.pause().resume();
        ShareTestSupport.await(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("poster"));
    }

    @Test
    public void shareThisAppSendsTheAppLink() throws Exception {
        // Registers a share target so the dialog's grid lists it and the first-cell click below
        // sends to this package.
        ShareTestSupport.addShareTarget("com.example.alpha");
        root.findViewById(R.id.moreTabShareThisApp).performClick();
        ShareTestSupport.await(() -> shareDialog() != null);
        ShareActionDialogFragment shown = shareDialog();
        // The dialog can be shown before its adapter has entries, so the click waits for a
        // non-empty count.
        ShareTestSupport.await(() -> ShareActionDialogFragment.getAdapter(shown).getCount() > 0);
        GridView grid = shown.getDialog().findViewById(R.id.grid);
        // Position 0 and id 0 pick the first cell; the started intent must carry the app's link
        // text as EXTRA_TEXT.
        grid.performItemClick(grid, 0, 0);
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.alpha", sent.getComponent().getPackageName());
        assertEquals("I make and share memes with Memeful. Get it here: http://www.app-vendor.example/app?ref=android.s.others",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Finds the share dialog by type, not by tag, and returns null until one is added, which the
     * await above polls for.
     */
    ShareActionDialogFragment shareDialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareActionDialogFragment) {
                return (ShareActionDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void privacyOpensInACustomTabOrElseInTheAppBrowser() {
        // With activity checks on, an intent that nothing resolves cannot be started, so without a
        // registered browser the page must go to the in-app BrowserActivity under the "URL" extra.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        root.findViewById(R.id.profileMenuPrivacy).performClick();
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, BrowserActivity.class), page.getComponent());
        assertEquals("http://www.app-vendor.example/privacy", page.getStringExtra("URL"));

        // A browser that takes the page gets it as a custom tab.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "com.example.browser";
        // The resolve info matches exactly a VIEW intent for the privacy page, so the second click
        // finds a browser and must send a custom tab, recognised by its session extra.
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-vendor.example/privacy")), browser);
        root.findViewById(R.id.profileMenuPrivacy).performClick();
        page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://www.app-vendor.example/privacy"), page.getData());
        assertTrue(page.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void suggestionOpensTheFormWhichOpensTheEmail() throws Exception {
        activity.findViewById(R.id.profileMenuSuggest).performClick();
        Intent form = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, FeedbackActivity.class), form.getComponent());
        assertEquals("1", form.getStringExtra("feedback_type"));

        // Only create() is run: the email intent must already be started during the activity's
        // creation.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, form).create().get();
        Intent email = Shadows.shadowOf(feedback).getNextStartedActivity();
        assertEquals("Suggestion for Memeful", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void goodRatingOpensTheStoreAndPoorRatingTheForm() throws Exception {
        activity.findViewById(R.id.profileMenuRate).performClick();
        // The rating prompt is read as the latest alert dialog the shadow recorded.
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        // Rows run from five stars down to one; four stars reach the bar.
        Shadows.shadowOf(rating).clickOnItem(1);
        assertEquals(Uri.parse("market://details?id=com.evmevo.android.memeful"),
                Shadows.shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.profileMenuRate).performClick();
        // Index 2 is the third row, three stars, below the bar, so the form opens with a rating
        // extra of 3 instead of the store.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Intent form = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, FeedbackActivity.class), form.getComponent());
        assertEquals("3", form.getStringExtra("feedback_type"));
        assertEquals(3, form.getIntExtra("rating", 0));
    }
}
