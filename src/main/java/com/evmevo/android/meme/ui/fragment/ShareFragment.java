/*
 * Shows a saved picture, named by the "uri" argument, with buttons that send it to chat and social
 * apps, copy its URI or open a system chooser. onCreate reads the URI, and onCreateView builds the
 * preview and a two-column grid of share buttons chosen by which apps are installed. Each app
 * button click goes through onClick to shareOrWarn, which either sends an ACTION_SEND intent to
 * that app's package or shows a toast and opens the package's store page. The action bar share
 * item gets the same intent in onCreateOptionsMenu. The fragment is registered on the bus only
 * between onStart and onStop.
 */
package com.evmevo.android.meme.ui.fragment;

import unnamed.AnalyticsTracker;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evmevo.android.memeful.R;

import unnamed.BitmapCache;
import unnamed.ScreenUtils;
import unnamed.PackageUtils;
import unnamed.LocalFileLoader;
import unnamed.ClipboardHelper;
import unnamed.BusProvider;
import unnamed.ScrollToBottomClickListener;
import unnamed.HideSavedLabelRunnable;
import unnamed.ShareTargetSelectedListener;
import unnamed.ShareImageHandler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;

public class ShareFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The empty default holds only until onCreate replaces it with the "uri" argument, which
     * happens before any view or intent uses it.
     */
    private String imageUri = "";
    /**
     * Built with this fragment when the instance is constructed, so it already exists when
     * onCreateView passes it to BitmapCache.load.
     */
    private Handler handler = new ShareImageHandler(this);

    /**
     * Each shareTo method pairs one app's package name with its not-installed message; these
     * package strings match those in populateShareButtons, so a shown button targets the same app
     * that was picked for it.
     */
    private void shareToTwitter() {
        shareOrWarn("com.twitter.android",
                R.string.meme_share_twitter_missing);
    }

    private void shareToGplus() {
        shareOrWarn("com.google.android.apps.plus",
                R.string.meme_share_gplus_missing);
    }

    private void shareToFacebook() {
        shareOrWarn("com.facebook.katana",
                R.string.meme_share_facebook_missing);
    }

    private void shareToInstagram() {
        shareOrWarn("com.instagram.android",
                R.string.meme_share_instagram_missing);
    }

    private void shareToWhatsapp() {
        shareOrWarn("com.whatsapp",
                R.string.meme_share_whatsapp_missing);
    }

    private void shareToLine() {
        shareOrWarn("jp.naver.line.android",
                R.string.meme_share_line_missing);
    }

    private void shareToNinegag() {
        shareOrWarn("com.ninegag.android.app",
                R.string.meme_share_ninegag_missing);
    }

    /**
     * Builds a fresh intent on each call, with the image URI as EXTRA_STREAM and a wildcard image
     * type. Callers then pin a package, wrap it in a chooser or hand it to the action provider, so
     * no intent object is shared between them.
     */
    private Intent createShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        return intent;
    }

    /**
     * Resolves the string resource to text before delegating, so shareIfInstalled works with plain
     * strings.
     */
    private void shareOrWarn(String pkg, int warningMessage) {
        shareIfInstalled(pkg, getString(warningMessage));
    }

    /**
     * Assigned in onCreateView and read by bindPreviewClick and the static getPreviewImage, so
     * both need the view to exist already.
     */
    private ImageView previewImage;

    /**
     * With the app installed, the share is logged and then pinned to that package with setPackage,
     * so no chooser appears. Without it, the long toast and that package's store page replace the
     * share.
     */
    private void shareIfInstalled(String pkg, String warningMessage) {
        Intent intent = createShareIntent();

        if (PackageUtils.isPackageInstalled(getActivity(), pkg)) {
            AnalyticsTracker.logShareToApp(pkg);
            intent.setPackage(pkg);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), warningMessage, Toast.LENGTH_LONG).show();
            PackageUtils.openStorePage(getActivity(), pkg);
        }
    }

    /**
     * Passes this fragment and the layout's scroll container to the preview's click listener; this
     * must run after previewImage is assigned.
     */
    private void bindPreviewClick(View root) {
        final ScrollView scrollView = (ScrollView) root.findViewById(R.id.scrollContainer);
        previewImage.setOnClickListener(new ScrollToBottomClickListener(this, scrollView));
    }

    private void hideSavedLabelLater(View root) {
        // A new Handler created here runs a HideSavedLabelRunnable, built with this fragment and
        // root, 2000 ms later.
        new Handler().postDelayed(new HideSavedLabelRunnable(this, root), 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the framework
        // adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_share, container, false);

        previewImage = (ImageView) root.findViewById(R.id.previewImage);

        // Needs root's two column views, so it runs on the freshly inflated layout before it is
        // returned.
        populateShareButtons(root, inflater, container);

        // The screen size is used only as the target width and height passed to the loader on a
        // cache miss.
        Point size = ScreenUtils.getScreenSize(getActivity());
        int width = size.x;
        int height = size.y;

        // A cached bitmap is shown at once. On a miss, the image is loaded from the file path
        // behind the URI, fitted to the screen, and this fragment's handler shows it.
        Bitmap bitmap = BitmapCache.getInstance().get(imageUri);

        if (bitmap == null) {
            // The cache key is the URI string, while the loader reads from the file path that
            // getPathFromUri resolves from the same URI.
            bitmap = BitmapCache.getInstance().load(new LocalFileLoader(getPathFromUri(Uri.parse(imageUri))), imageUri, handler, getActivity(), width, height);
        }

        previewImage.setImageBitmap(bitmap);

        hideSavedLabelLater(root);

        bindPreviewClick(root);

        return root;
    }

    /**
     * Queries the content resolver for the image's DATA column; here it turns the shared URI into
     * a file path for LocalFileLoader.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        // Without a cursor, or with no row in it, the URI's own path is used. Otherwise the DATA
        // column of the first row is returned. The cursor is closed either way.
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                // getColumnIndexOrThrow throws if the result has no DATA column, and the finally
                // block still closes the cursor.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.moveToFirst() ? cursor.getString(column_index) : uri.getPath();
            } finally {
                cursor.close();
            }
        }
    }

    private void populateShareButtons(View root, LayoutInflater inflater, ViewGroup container) {
        // All three arrays list the same apps in the same order, and the loops below match a
        // layout to a package by index alone.
        int[] shareButtons = {
                R.layout.share_button_whatsapp,
                R.layout.share_button_line,
                R.layout.share_button_facebook,
                R.layout.share_button_twitter,
                R.layout.share_button_gplus,
                R.layout.share_button_instagram
        };

        String[] buttonsInPriorityOrder = {
                "com.whatsapp",
                "jp.naver.line.android",
                "com.facebook.katana",
                "com.twitter.android",
                "com.google.android.apps.plus",
                "com.instagram.android"
        };

        int[] idMap = {
                R.id.whatsappBtn,
                R.id.lineBtn,
                R.id.facebookBtn,
                R.id.twitterBtn,
                R.id.gplusBtn,
                R.id.instagramBtn
        };

        int numButtons = idMap.length;
        boolean[] included = new boolean[numButtons];
        int idx = 0;
        int count = 0;

        // First pass: walking in priority order, installed apps take slots until four are filled.
        // For example, if only Line and Instagram are installed, included becomes [F,T,F,F,F,T]
        // with count 2.
        for (String pkg : buttonsInPriorityOrder) {
            if (count < 4 && PackageUtils.isPackageInstalled(getAppContext(), pkg)) {
                count++;
                included[idx] = true;
            } else {
                included[idx] = false;
            }
            idx++;
        }

        // Second pass fills the free slots with the earliest entries not yet chosen, installed or
        // not, so four of the six buttons are always shown. In the example, WhatsApp and Facebook
        // are added, giving [T,T,T,F,F,T].
        for (int i = 0; i < numButtons; i++) {
            if (count >= 4) {
                break;
            }
            if (included[i]) {
                continue;
            }
            included[i] = true;
            count++;
        }

        int shareButtonCount = 0;

        ViewGroup leftColumn = (ViewGroup) root.findViewById(R.id.shareColumnLeft);
        ViewGroup rightColumn = (ViewGroup) root.findViewById(R.id.shareColumnRight);

        // Chosen buttons alternate left, right, left, right in array order, so the example puts
        // WhatsApp and Facebook on the left and Line and Instagram on the right.
        for (int i = 0; i < numButtons; i++) {
            if (!included[i]) {
                continue;
            }
            shareButtonCount++;
            View shareButton = inflater.inflate(shareButtons[i], container, false);
            if (shareButtonCount % 2 == 1) {
                leftColumn.addView(shareButton);
            } else {
                rightColumn.addView(shareButton);
            }
            // onClick dispatches on the view id, so each button layout's root view must carry the
            // id its case in the switch expects.
            shareButton.setOnClickListener(this);
        }

        View copy = inflater.inflate(R.layout.share_button_copy, container, false);
        View more = inflater.inflate(R.layout.share_button_more, container, false);

        copy.setOnClickListener(this);
        more.setOnClickListener(this);

        // Copy and more continue the alternation. With an even count, as with the four buttons
        // here, copy goes left and more goes right, so each column ends with three views.
        if (shareButtonCount % 2 == 0) {
            leftColumn.addView(copy);
            rightColumn.addView(more);
        } else {
            rightColumn.addView(copy);
            leftColumn.addView(more);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle that holds "uri".
        imageUri = args.getString("uri");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // getMemeActivity is used only once an activity is attached; the up arrow is re-enabled on
        // every menu preparation.
        if (getActivity() != null && getMemeActivity().getSupportActionBar() != null) {
            getMemeActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem shareItem = menu.findItem(R.id.abShareBtn);
        ShareActionProvider actionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);

        if (actionProvider != null) {
            // The provider keeps its share history in the named file and gets its own intent
            // instance from createShareIntent.
            actionProvider.setShareHistoryFileName("history.xml");
            actionProvider.setShareIntent(createShareIntent());
            actionProvider.setOnShareTargetSelectedListener(new ShareTargetSelectedListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home: {
                getActivity().onBackPressed();
                break;
            }
        }
        // Returns true for every item, so any selection, not only home, is reported as handled.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, the framework never invokes onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so bus events reach this fragment only while it is
        // started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Logged for every click routed here, before dispatch by view id. Copy puts the
        // picture's URI on the clipboard; more offers every app that takes a picture.
        AnalyticsTracker.logShareToPopularSns("Popular social networks");
        switch (v.getId()) {
            case R.id.twitterBtn: {
                shareToTwitter();
                break;
            }
            case R.id.gplusBtn: {
                shareToGplus();
                break;
            }
            case R.id.facebookBtn: {
                shareToFacebook();
                break;
            }
            case R.id.instagramBtn: {
                shareToInstagram();
                break;
            }
            case R.id.whatsappBtn: {
                shareToWhatsapp();
                break;
            }
            case R.id.lineBtn: {
                shareToLine();
                break;
            }
            case R.id.ninegagBtn: {
                shareToNinegag();
                break;
            }
            case R.id.copyBtn: {
                // The clipboard receives the URI string, not the image data.
                ClipboardHelper.copy(imageUri, getActivity());
                break;
            }
            case R.id.moreBtn: {
                // Unlike the app buttons, no package is set, no install check runs and no per-app
                // share is logged.
                startActivity(Intent.createChooser(createShareIntent(), getString(R.string.share_button_more)));
                break;
            }
        }
    }

    /**
     * These static accessors expose the private URI and preview view to code outside the class
     * that holds a ShareFragment.
     */
    public static String getImageUri(ShareFragment frag) {
        return frag.imageUri;
    }

    public static ImageView getPreviewImage(ShareFragment frag) {
        return frag.previewImage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating the menu on each resume makes onPrepareOptionsMenu run again, which
        // reapplies the up arrow.
        getActivity().supportInvalidateOptionsMenu();
    }
}
