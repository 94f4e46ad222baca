/*
 * Runs the app's tabbed main screen and a full-screen post overlay on top of it, reacting to
 * events from AppController's bus through its @Subscribe methods. onCreate wraps the window's root
 * in a FrameLayout and picks a theme for chat-head or normal mode. It then fills the tab adapter
 * and builds the search action bar, the post pager and the bottom sheet; onStart registers with
 * the bus and onStop unregisters. A RequestOverlayEvent builds a PostPagerAdapter that the pager
 * and swipe subscriber share, then slides the lazily built overlay in; back and close events slide
 * it out. Picker mode, set by the PICK action, turns share and use requests into a result URI and
 * finishes, and a pending-finish flag in the shared collection repository lets a chat-head share
 * close this and other instances.
 */
package com.evmevo.android.meme;

import unnamed.AppController;
import unnamed.AnalyticsTracker;
import com.google.common.eventbus.Subscribe;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evmevo.android.lib.widget.HighlightableImageButton;
import com.evmevo.android.lib.widget.PagerSlidingTabStrip;
import com.evmevo.android.meme.otto.AbUpdateLikeIconEvent;
import com.evmevo.android.meme.otto.AdLoadErrorEvent;
import com.evmevo.android.meme.otto.AdLoadedEvent;
import com.evmevo.android.meme.otto.CloseOverlayEvent;
import com.evmevo.android.meme.otto.ExternalUseRequestEvent;
import com.evmevo.android.meme.otto.FloatingAdEvent;
import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.otto.RequestSwitchTabEvent;
import com.evmevo.android.meme.otto.SearchRequestEvent;
import com.evmevo.android.meme.otto.ShareRequestEvent;
import com.evmevo.android.meme.otto.api.NetworkErrorEvent;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;
import com.evmevo.android.meme.otto.chathead.CloseAppEvent;
import com.evmevo.android.meme.otto.chathead.HideAppEvent;
import com.evmevo.android.meme.otto.chathead.ShowAppEvent;
import com.evmevo.android.meme.post.event.ClickCreateMemeEvent;
import com.evmevo.android.meme.post.event.ClosePostListItemEvent;
import com.evmevo.android.meme.post.event.ScrollDownPostListEvent;
import com.evmevo.android.meme.post.event.ScrollUpPostListEvent;
import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.meme.ui.BaseActivity;
import com.evmevo.android.meme.ui.ChatHeadSearchWaterfallActivity;
import com.evmevo.android.meme.ui.FeedbackActivity;
import com.evmevo.android.meme.ui.SearchWaterfallActivity;
import com.evmevo.android.meme.ui.fragment.BaseFragment;
import com.evmevo.android.meme.ui.fragment.CollectionListFragment;
import com.evmevo.android.meme.ui.fragment.MoreTabFragment;
import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;
import com.evmevo.android.meme.ui.fragment.RefreshListFragment;
import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;
import com.evmevo.android.meme.ui.fragment.dialog.smartshare.SmartShareDialogFragment;
import com.evmevo.android.meme.ui.service.ChatHeadService;
import com.evmevo.android.memeful.R;

import unnamed.ActionItem;
import unnamed.ChatHeadTheme;
import unnamed.ClearAnimationListener;
import unnamed.CloseOverlayClickListener;
import unnamed.FacebookAdRenderer;
import unnamed.FloatingAdShowAnimationListener;
import unnamed.FocusClickListener;
import unnamed.HideImageListener;
import unnamed.HideViewListener;
import unnamed.HighlightClickListener;
import unnamed.NavFeedbackHandler;
import unnamed.NetworkErrorToast;
import unnamed.OverlayLikeClickListener;
import unnamed.OverlaySlideInListener;
import unnamed.OverlayAnimationListener;
import unnamed.PostItemEventSubscriber;
import unnamed.SwipePostRenderer;
import unnamed.PostListEventSubscriber;
import unnamed.PostPageChangeListener;
import unnamed.PostPagerAdapter;
import unnamed.SearchFocusListener;
import unnamed.SearchKeyListener;
import unnamed.SheetAdapter;
import unnamed.SheetItemClickListener;
import unnamed.ShareTargetTask;
import unnamed.SmartSharePostHelper;
import unnamed.TabBarAdapter;
import unnamed.SheetItem;
import unnamed.UiTheme;
import unnamed.TabPageSource;
import unnamed.BitmapBlur;

/**
 * Extends BaseActivity, which gets its tab pager, tab strip and tab adapter from this class
 * through the overridden getters.
 */
public class NavActivity extends BaseActivity {

    // constant
    private static final String TAG = NavActivity.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * The same bus name is given to the swipe subscriber and to each SwipePostRenderer, which ties
     * their events together.
     */
    private static String SWIPE_LIST_BUS = "swipe_list";

    /**
     * Shared singleton that carries the event bus, the share and chat-head registrations, and the
     * collection repository used for flags between screens.
     */
    public AppController appController = AppController.getInstance();

    // member
    private boolean mInit = false;
    /**
     * Set only in onCreate, when the launching intent's action is the PICK action; share, use and
     * search requests then return a result instead of sharing.
     */
    private boolean mPickerMode = false;
    /**
     * ORed with the intent's chat_head_mode extra in onCreate, so a true value set before onCreate
     * is kept; it picks the theme, the search screen, the default-share key and whether sharing
     * finishes the activity.
     */
    public boolean mChatHeadMode = false;
    /**
     * Guards onStart so ShareTargetTask runs once per activity instance, not on every return to
     * the foreground.
     */
    private boolean mPreloadedShareApps = false;

    private RefreshListFragment tabRecent;
    private RefreshListFragment tabFav;
    private BaseFragment tabMore;

    /**
     * Created in onCreate and added there as a lifecycle hook; onStart attaches this activity to
     * it again each time.
     */
    private NavFeedbackHandler mFeedbackEventController;

    /**
     * Either ChatHeadTheme or UiTheme, chosen in onCreate; getPostOverlay and initActionbar read
     * it, so both must run after it is set.
     */
    private UiTheme mTheme;

    // post overlay
    public ViewPager mPostViewPager;
    /**
     * Built on the first call to getPostOverlay and kept for the activity's life.
     */
    private ViewGroup mOverlayView;
    /**
     * The FrameLayout returned by setContentViewWithWrapper; the overlay is added to it and the ad
     * container is looked up in it.
     */
    private ViewGroup mContentView;
    /**
     * Overlay slide direction: 0 before any slide, -1 once a slide-in starts, 1 once a slide-out
     * starts; showPostView ignores a request in the direction already set.
     */
    private int postViewDir = 0;
    /**
     * Replaced on each accepted RequestOverlayEvent and null until the first one.
     */
    public PostPagerAdapter mCurrentPagerAdapter;
    /**
     * Set to this activity in onStart; goFeedbackForm and goPlayStore start activities through it.
     */
    public Context mContext;
    /**
     * Built by initBottomSheet in onCreate and shown on ClickCreateMemeEvent.
     */
    public Dialog mBottomSheet;
    /**
     * Built in a field initializer, so each SheetItem gets this activity before onCreate has run;
     * the array order is the order of the bottom-sheet rows.
     */
    public SheetItem[] mBottomSheetItems = new SheetItem[]{
            new SheetItem(this, R.string.bottom_sheet_upload_image, R.drawable.ic_action_upload),
            new SheetItem(this, R.string.bottom_sheet_take_photo, R.drawable.ic_action_camera),
            new SheetItem(this, R.string.bottom_sheet_use_template, R.drawable.ic_action_edit),
    };

    /**
     * Created and registered anew for each accepted overlay request, with that request's adapter
     * and post list.
     */
    public PostListEventSubscriber mPostListUpdateEventListener;
    /**
     * Created once in onCreate on the swipe bus, registered in onStart, unregistered in onStop,
     * and handed each new pager adapter.
     */
    public PostItemEventSubscriber mSwipePostListEventListener;
    /**
     * Holds the five tabs added in onCreate; BaseActivity reads it through getTabBarAdapter.
     */
    TabBarAdapter mTabBarPagerAdapter;

    /**
     * Attached to the cover image each time showCoverImage runs.
     */
    private View.OnClickListener mCoverImageClickListener = new FocusClickListener(this);

    /**
     * The ad view last built by loadFloatingAd; its parent is the container that showFloatingAd
     * animates.
     */
    private View mFloatingAd;
    /**
     * Stays false until a FloatingAdEvent arrives, so showFloatingAd does nothing before then.
     */
    private boolean floatingAdEnabled = false;
    /**
     * Ad slide direction, with the same meaning as postViewDir: -1 shown or showing, 1 hiding.
     */
    private int floatingAdDir = 0;

    /**
     * Consumes a one-shot request stored under go_main_tab. Only the Integer 1 triggers it, and
     * the value is reset to 0 first so a later onStart does not switch tabs again.
     */
    private void checkPendingActions() {
        Integer mainTab = (Integer) appController.getCollectionRepository().get("go_main_tab");
        if (mainTab != null && mainTab.equals(1)) {
            appController.getCollectionRepository().put("go_main_tab", 0);
            goMainTab();
        }
    }

    /**
     * Clears the swipe subscriber's pending state before the slide-out starts, then tells the bus
     * the overlay closed.
     */
    public final void closeOverlay() {
        mSwipePostListEventListener.clearPending();
        showPostView(false);
        appController.post(new CloseOverlayEvent());
    }

    /**
     * Draws a view at its measured size into a new ARGB_8888 bitmap, forcing layout to (0,0,w,h)
     * first. A view not yet measured has size 0, and Bitmap.createBitmap throws for a zero width
     * or height.
     */
    public static Bitmap convertViewToBitmap(View v) {
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Moving focus to the content container takes it off the search box; onBackPressed uses this
     * to leave search.
     */
    public final void focusContentContainer() {
        View contentContainer = findViewById(R.id.content_container);
        if (contentContainer != null) {
            contentContainer.requestFocus();
        }
    }

    /**
     * Lazily builds the overlay: the pager inflated in onCreate goes into its container, the back
     * and like buttons get listeners and themed images, and the overlay is added to the wrapper.
     * Needs mPostViewPager, mTheme and mContentView already set.
     */
    private ViewGroup getPostOverlay() {
        if (mOverlayView == null) {
            mOverlayView = (LinearLayout) View.inflate(this, R.layout.overlay_view, null);
            RelativeLayout contentContainer = (RelativeLayout) mOverlayView.findViewById(R.id.overlay_view_pager_container);
            contentContainer.addView(mPostViewPager);

            ImageButton backBtn = (ImageButton) mOverlayView.findViewById(R.id.btn_back);
            backBtn.setOnClickListener(new CloseOverlayClickListener(this));
            ImageButton btnLike = (ImageButton) mOverlayView.findViewById(R.id.btn_like);
            btnLike.setOnClickListener(new OverlayLikeClickListener(this));

            View actionBar = mOverlayView.findViewById(R.id.actionbar_container);
            actionBar.setBackgroundResource(mTheme.getActionBarBackgroundColor());
            backBtn.setImageResource(mTheme.getBackIcon());
            backBtn.setBackgroundResource(mTheme.getBackButtonBackground());

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            // Pushes the overlay below the status bar, since the wrapper covers the whole window,
            // action bar area included.
            lp.topMargin = getStatusHeight();
            mContentView.addView(mOverlayView, lp);

            // Once the overlay exists, the ad is rebuilt by force so the bottom container gets a
            // fresh view.
            loadFloatingAd(true);
        }
        return mOverlayView;
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    private int getStatusHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Position 0 of the tab pager is the collection list tab, added first in onCreate.
     */
    private void goMainTab() {
        ViewPager pager = getViewPager();
        if (pager != null) {
            pager.setCurrentItem(0);
        }
    }

    /**
     * Fades the cover image from opaque to transparent over 400 ms; fillAfter keeps it
     * transparent, and HideImageListener receives the animation's end.
     */
    public final void hideCoverImage() {
        View contentContainer = findViewById(R.id.content_container);
        if (contentContainer != null) {
            ImageView coverImage = (ImageView) contentContainer.findViewById(R.id.image_cover);
            if (coverImage != null) {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(400);
                animation.setInterpolator(new DecelerateInterpolator(1.5f));
                animation.setFillAfter(true);
                animation.setAnimationListener(new HideImageListener(this, coverImage));
                coverImage.startAnimation(animation);
            }
        }
    }

    /**
     * Returns quietly when the layout has no tab strip.
     */
    public final void hideTabBar() {
        PagerSlidingTabStrip pagerSlidingTabStrip = getTabs();
        if (pagerSlidingTabStrip != null) {
            pagerSlidingTabStrip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the create-meme sheet as a dialog holding a white ListView of mBottomSheetItems. The
     * window's attributes are copied and only width and gravity are changed, so the sheet spans
     * the screen at the bottom while the dialog style's other attributes stay.
     */
    private void initBottomSheet() {
        SheetAdapter adapter = new SheetAdapter(this, this, android.R.layout.select_dialog_item, android.R.id.text1, mBottomSheetItems);
        mBottomSheet = new Dialog(this, R.style.BottomSheetDialog);
        ListView lv = new ListView(this);
        lv.setBackgroundColor(Color.WHITE);
        lv.setOnItemClickListener(new SheetItemClickListener(this));
        lv.setAdapter(adapter);
        mBottomSheet.setContentView(lv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mBottomSheet.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        WindowManager.LayoutParams newWindowAttributes = new WindowManager.LayoutParams();
        newWindowAttributes.copyFrom(windowAttributes);
        newWindowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        newWindowAttributes.gravity = Gravity.BOTTOM;
        window.setAttributes(newWindowAttributes);
    }

    /**
     * With force false, builds an ad only when none exists; with force true, empties the container
     * and builds a new one. Nothing happens before the wrapper exists, or when the layout has no
     * bottomAdContainer.
     */
    private void loadFloatingAd(boolean force) {
        if ((mFloatingAd == null || force) && mContentView != null) {
            ViewGroup container = (ViewGroup) mContentView.findViewById(R.id.bottomAdContainer);
            if (container == null) {
                return;
            }
            if (force) {
                container.removeAllViews();
            }
            FacebookAdRenderer renderer = new FacebookAdRenderer();
            renderer.setContext(this);
            mFloatingAd = renderer.getView(0, null, null, null);
            container.addView(mFloatingAd);
        }
    }

    /**
     * Recycles the pages from the offscreen limit before the current page up to and including it.
     * The end is exclusive. For example, current 5 with limit 1 gives start 4 and end 6, so pages 4
     * and 5.
     */
    private void refreshDefaultShareAppIcon() {
        // Needs both a pager and an adapter, so this does nothing before the first overlay
        // request.
        if (mPostViewPager != null && mCurrentPagerAdapter != null) {
            int currentItem = mPostViewPager.getCurrentItem();
            int offset = mPostViewPager.getOffscreenPageLimit();
            int start = Math.max(0, currentItem - offset);
            int end = Math.min(mCurrentPagerAdapter.getCount(), currentItem + offset);
            for (int i = start; i < end; i++) {
                // Pages are found by the tag item-<position>; positions with no attached view
                // return null and are skipped.
                View view = mPostViewPager.findViewWithTag("item-" + i);
                if (view != null) {
                    if (mCurrentPagerAdapter != null) {
                        mCurrentPagerAdapter.recycleItem(view, i);
                    }
                }
            }
        }
    }

    /**
     * Sets the layout, then moves the window's existing root into a new FrameLayout so the returned
     * wrapper covers the whole window, action bar included. The overlay and ad views added to it
     * later therefore draw above the action bar. setContentView comes first because it installs
     * the window's decor and the action bar that initActionbar uses.
     */
    private ViewGroup setContentViewWithWrapper(int layoutId) {
        setContentView(layoutId);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        ViewGroup native_content_container = (ViewGroup) decorView.getChildAt(0);
        // The root must leave the decor before it is added to the wrapper, because a view can have
        // only one parent and addView throws otherwise.
        decorView.removeAllViews();
        ViewGroup wrapper = new FrameLayout(this);
        wrapper.setId(R.id.ACTIVITY_LAYOUT_WRAPPER);
        decorView.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wrapper.addView(native_content_container, native_content_container.getLayoutParams());
        return wrapper;
    }

    /**
     * Shows the active page, then calls hideItem on neighbours outward in each direction. Each
     * direction stops at the first position with no view in the pager. The loops expect
     * mCurrentPagerAdapter to be set.
     */
    public final void setItemActive(int position) {
        View currentView = mPostViewPager.findViewWithTag("item-" + position);
        if (currentView != null) {
            if (mCurrentPagerAdapter != null) {
                mCurrentPagerAdapter.showItem(currentView, position);
            }
        }
        // Example: position 3 with pages 2, 3 and 4 attached hides 2, stops at 1 because it has no
        // view, then hides 4 and stops at 5.
        for (int i = position - 1; i >= 0; i--) {
            View view = mPostViewPager.findViewWithTag("item-" + i);
            if (view == null)
                break;
            mCurrentPagerAdapter.hideItem(view, i);
        }
        for (int i = position + 1; i < mCurrentPagerAdapter.getCount(); i++) {
            View view = mPostViewPager.findViewWithTag("item-" + i);
            if (view == null)
                break;
            mCurrentPagerAdapter.hideItem(view, i);
        }
    }

    /**
     * Snapshots the content container, shrinks it, lightens and blurs it, then fades it in over
     * 400 ms as a clickable cover above the content.
     */
    public final void showCoverImage() {
        View contentContainer = findViewById(R.id.content_container);
        if (contentContainer != null) {
            long t = System.currentTimeMillis();
            Bitmap bitmap = convertViewToBitmap(contentContainer);
            ImageView coverImage = (ImageView) contentContainer.findViewById(R.id.image_cover);
            coverImage.setOnClickListener(mCoverImageClickListener);
            // Quarters each side; a 1080 x 1920 snapshot becomes 270 x 480 before tinting and
            // blurring.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
            Paint paint = new Paint();
            // The filter lays white at alpha 60 over every pixel this paint draws, so drawing the
            // bitmap onto its own canvas lightens it in place.
            paint.setColorFilter(new PorterDuffColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_OVER));
            Canvas opCanvas = new Canvas(bitmap);
            opCanvas.drawBitmap(bitmap, 0, 0, paint);
            // Shows the result of BitmapBlur.blur on the tinted bitmap with 10 as its argument.
            coverImage.setImageBitmap(BitmapBlur.blur(this, bitmap, 10));

            coverImage.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(400);
            animation.setInterpolator(new DecelerateInterpolator(1.5f));
            animation.setFillAfter(true);
            animation.setAnimationListener(new ClearAnimationListener(this, coverImage));
            coverImage.startAnimation(animation);
        }
    }

    /**
     * Builds the overlay if needed, then starts the slide-in or slide-out; the listeners receive
     * the end of each animation.
     */
    private void showPostView(boolean show) {
        ViewGroup postOverlay = getPostOverlay();

        if (show) {
            // already sliding in
            if (postViewDir < 0)
                return;
            // Marks the slide-in before it starts, so a second show request during it returns
            // early.
            postViewDir = -1;
            // IN
            // show pager
            postOverlay.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.overlay_slide_in);
            animation.setAnimationListener(new OverlaySlideInListener(this));
            postOverlay.startAnimation(animation);
        } else {
            // A second hide while a slide-out is marked returns here; a hide with postViewDir at 0
            // or -1 goes on.
            if (postViewDir > 0)
                return;
            postViewDir = 1;
            // OUT
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.overlay_slide_out);
            animation.setAnimationListener(new OverlayAnimationListener(this, postOverlay));
            postOverlay.startAnimation(animation);
        }
    }

    public final void showTabBar() {
        PagerSlidingTabStrip pagerSlidingTabStrip = getTabs();
        if (pagerSlidingTabStrip != null) {
            pagerSlidingTabStrip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the action bar background to primary_bg_color and turns off the title, logo and home,
     * so only a custom view shows.
     */
    public void clearActionbar() {
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primary_bg_color)));
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Returning true makes onCreate treat this creation as a launch and log it.
     */
    @Override
    public boolean enableTabControl() {
        return true;
    }

    /**
     * Looks up the platform's action_bar_container id by name and searches the decor view for it.
     */
    public View getActionBarView() {
        int id = getResources().getIdentifier("action_bar_container", "id", "android");
        return getWindow().getDecorView().findViewById(id);
    }

    public UiTheme getCurrentTheme() {
        return this.mTheme;
    }

    /**
     * Looks up postPager inside the wrapper, returning null before onCreate has set the wrapper.
     */
    protected ViewPager getPostViewPager() {
        return mContentView == null ? null : (ViewPager) mContentView.findViewById(R.id.postPager);
    }

    /**
     * Returns the search box from the custom view installed by initActionbar, or null when there
     * is no action bar or no custom view.
     */
    public EditText getSearchViewInActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            View cv = actionBar.getCustomView();
            if (cv != null) {
                return (EditText) cv.findViewById(R.id.search_edittext);
            }
        }
        return null;
    }

    @Override
    protected TabPageSource getTabBarAdapter() {
        return mTabBarPagerAdapter;
    }

    @Override
    protected PagerSlidingTabStrip getTabs() {
        return (PagerSlidingTabStrip) findViewById(R.id.tabs);
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) findViewById(R.id.pager);
    }

    /**
     * Starts the activity through mContext, which onStart sets, so this needs onStart to have run;
     * the feedback type and rating are passed as extras.
     */
    public void goFeedbackForm(String feedbackType, int rating) {
        Intent myIntent = new Intent(mContext, FeedbackActivity.class);
        myIntent.putExtra("feedback_type", feedbackType);
        myIntent.putExtra("rating", rating);
        mContext.startActivity(myIntent);
    }

    /**
     * Any exception thrown while starting the market intent is caught and dropped, so with no app
     * for that scheme nothing happens.
     */
    public void goPlayStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evmevo.android.memeful"));
            mContext.startActivity(intent);
        } catch (Exception e) {

        }

    }

    /**
     * Clears the action bar, then installs the themed search box as a full-size custom view with
     * listeners for back, focus and keys; the icon is set to transparent.
     */
    public void initActionbar() {
        clearActionbar();
        ActionBar actionBar = this.getSupportActionBar();


        View inflate = View.inflate(this, R.layout.search_box, null);
        final EditText searchEdtText = (EditText) inflate.findViewById(R.id.search_edittext);
        final HighlightableImageButton backImageBtn = (HighlightableImageButton) inflate.findViewById(R.id.btn_search_back);
        backImageBtn.setOnClickListener(new HighlightClickListener(this, backImageBtn));
        searchEdtText.setOnFocusChangeListener(new SearchFocusListener(this, backImageBtn, searchEdtText));
        searchEdtText.setOnKeyListener(new SearchKeyListener(this));

        inflate.setBackgroundResource(mTheme.getActionBarBackgroundColor());
        backImageBtn.setImageResource(mTheme.getSearchBackIcon());
        searchEdtText.setBackgroundResource(mTheme.getSearchBoxBackground());
        searchEdtText.setTextColor(mTheme.getSearchTextColor());
        searchEdtText.setHintTextColor(mTheme.getSearchHintColor());

        actionBar.setCustomView(inflate,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        );
        actionBar.setIcon(android.R.color.transparent);
    }

    /**
     * The layout onCreate passes to setContentViewWithWrapper.
     */
    public int obtainLayout() {
        return R.layout.activity_nav;
    }

    /**
     * Swaps the like button between the liked and plain heart; the overlay is built first if it
     * does not exist yet.
     */
    @Subscribe
    public void onAbUpdateLikeIcon(AbUpdateLikeIconEvent event) {
        ViewGroup postOverlay = getPostOverlay();
        ImageButton btnLike = (ImageButton) postOverlay.findViewById(R.id.btn_like);
        if (event.liked)
            btnLike.setImageResource(R.drawable.icn_heart_ab_selected);
        else
            btnLike.setImageResource(R.drawable.icn_heart_ab);
    }

    /**
     * Every RESULT_OK result, whatever its request code, is passed back as a PICK intent carrying
     * the returned data, and the activity finishes; in picker mode, searches start for result with
     * code 9.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent("com.evmevo.android.PICK", intent.getData()));
            finish();
        }
    }

    /**
     * A failed ad load empties the container and builds a new ad view.
     */
    @Subscribe
    public void onAdLoadErrorEvent(AdLoadErrorEvent event) {
        loadFloatingAd(true);
    }

    /**
     * Shows the ad once it has loaded; nothing happens while floatingAdEnabled is false.
     */
    @Subscribe
    public void onAdLoadedEvent(AdLoadedEvent event) {
        showFloatingAd(true);
    }

    @Subscribe
    public void onApiResponse(ApiResponseEvent event) {
    }

    /**
     * Back first leaves a focused search box, then closes a visible overlay, and only otherwise
     * goes back. getPostOverlay builds the overlay on first use, so this check can create it.
     */
    @Override
    public void onBackPressed() {
        EditText searchView = getSearchViewInActionBar();
        if (searchView != null && searchView.isFocused()) {
            focusContentContainer();
        } else if (getPostOverlay() != null && getPostOverlay().getVisibility() == View.VISIBLE) {
            closeOverlay();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onClickCreateMemeEvent(ClickCreateMemeEvent event) {
        // Relies on the sheet built by initBottomSheet in onCreate.
        mBottomSheet.show();
    }

    @Subscribe
    public void onClosePostListItemEvent(ClosePostListItemEvent e) {
        // Takes the same path back uses when the overlay is visible.
        closeOverlay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the wrapper comes before anything that finds views, the theme before the
        // tab icons and action bar, and the post pager before any overlay can be built.
        super.onCreate(savedInstanceState);
        mChatHeadMode |= getIntent().getBooleanExtra("chat_head_mode", false);

        // Clears a finish flag left by an earlier chat-head share, so this new screen is not
        // finished in onResume.
        appController.getCollectionRepository().setPendingFinish(false);

        String action = getIntent().getAction();
        if ("com.evmevo.android.PICK".equals(action)) {
            mPickerMode = true;
            // The grids read the store's flag to show the "use" button.
            appController.getCollectionRepository().setPickerMode(true);
        } else {
            appController.getCollectionRepository().setPickerMode(false);
        }

        mContentView = setContentViewWithWrapper(obtainLayout());

        mFeedbackEventController = new NavFeedbackHandler();
        mFeedbackEventController.setActivity(this);

        if (mChatHeadMode) {
            mTheme = new ChatHeadTheme();
        } else {
            mTheme = new UiTheme();
        }
        // Only the main screen's creation is a launch; the screens built on it, without tabs, log
        // none.
        boolean launch = enableTabControl();
        if (launch) {
            if (mChatHeadMode) {
                AnalyticsTracker.logLaunchFromChatHead();
            } else if (mPickerMode) {
                AnalyticsTracker.logLaunchFromPicker();
            } else {
                AnalyticsTracker.logLaunchFromLauncher();
            }
        }

        // Tab positions follow the order of the addTab calls: 0 collection list, 1 recent, 2
        // liked, 3 more, 4 post list; goMainTab and onRequestSwitchTabEvent depend on them.
        mTabBarPagerAdapter = new TabBarAdapter(this);
        mTabBarPagerAdapter.addTab(mTheme.getMainTabIcon(), mTheme.getMainTabIconSelected(), CollectionListFragment.newInstance(mChatHeadMode));
        // addTab's return value is cast to the types these tabs need for the timer tags and empty
        // views set below.
        tabRecent = (RefreshListFragment) mTabBarPagerAdapter.addTab(mTheme.getRecentTabIcon(), mTheme.getRecentTabIconSelected(), WaterfallGridFragment.newInstance("recent"));
        tabFav = (RefreshListFragment) mTabBarPagerAdapter.addTab(mTheme.getFavouriteTabIcon(), mTheme.getFavouriteTabIconSelected(), WaterfallGridFragment.newInstance("like"));
        tabMore = (BaseFragment) mTabBarPagerAdapter.addTab(mTheme.getMoreTabIcon(), mTheme.getMoreTabIconSelected(), MoreTabFragment.newInstance());
        // The post list (list key "main") comes after "more", so none of the positions above moves.
        mTabBarPagerAdapter.addTab(R.drawable.icn_tab_list, R.drawable.icn_tab_list_selected, new PostListBaseFragment());

        tabRecent.setTimerTag("TAB_RECENT");
        tabFav.setTimerTag("TAB_LIKED");
        tabMore.setTimerTag("TAB_MORE");

        tabRecent.setEmptyViewId(R.id.noUsedImages);
        tabFav.setEmptyViewId(R.id.noFavorite);

        PagerSlidingTabStrip pagerSlidingTabStrip = getTabs();
        if (pagerSlidingTabStrip != null) {
            pagerSlidingTabStrip.setBackgroundResource(mTheme.getPrimaryBgColor());
            pagerSlidingTabStrip.setUnderlineColor(mTheme.getTabIndicatorColor());
            pagerSlidingTabStrip.setIndicatorHeight(getResources().getDimensionPixelSize(mTheme.getTabBarIndicatorHeight()));
            pagerSlidingTabStrip.setIndicatorColor(mTheme.getTabBarBackgroundColor());
        }

        // The chat-head header is shown only in chat-head mode, and only when the layout contains
        // one.
        View chatHeadHeaderView = findViewById(R.id.chm_header);
        if (chatHeadHeaderView != null) {
            if (mChatHeadMode) {
                chatHeadHeaderView.setVisibility(View.VISIBLE);
            } else {
                chatHeadHeaderView.setVisibility(View.GONE);
            }
        }

        // Inflated here but placed into the overlay only when getPostOverlay first runs.
        mPostViewPager = (ViewPager) View.inflate(this, R.layout.post_viewpager, null);
        initActionbar();

        if (savedInstanceState == null) {
            mInit = true;
        } else {
            mInit = false;
        }

        mSwipePostListEventListener = new PostItemEventSubscriber(SWIPE_LIST_BUS);

        initBottomSheet();
        addLifecycleHook(mFeedbackEventController);
        if (launch) {
            AnalyticsTracker.logLaunch(false, "appDidLaunch");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nav, menu);
        return true;
    }

    @Subscribe
    public void onExternalUseRequestEvent(ExternalUseRequestEvent event) {
        // Only picker mode answers: the post's URI goes back to the caller and the activity
        // finishes.
        if (mPickerMode) {
            Uri data = Provider.buildPostUri(event.postId);
            setResult(RESULT_OK, new Intent("com.evmevo.android.PICK", data));
            finish();
        }
    }

    @Subscribe
    public void onFloatingAdEvent(FloatingAdEvent event) {
        // A hide event briefly enables the ad so showFloatingAd(false) runs its slide-out, then
        // leaves it disabled. Example: visible false sets true, starts the hide, then sets false;
        // visible true only enables, and the ad shows on the next AdLoadedEvent.
        if(!event.visible){
            floatingAdEnabled = true;
            showFloatingAd(false);
        }
        floatingAdEnabled = event.visible;
    }

    @Subscribe
    public void onNetworkErrorEvent(NetworkErrorEvent event) {
        // The toast runs on the main thread 200 ms later, whatever thread delivered the event.
        new Handler(Looper.getMainLooper()).postDelayed(new NetworkErrorToast(this), 200);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // In chat-head mode the leaving screen slides out to the bottom; the share registration
        // made in onResume is dropped either way.
        if (mChatHeadMode) {
            overridePendingTransition(0, R.anim.chathead_activity_slide_out_to_bottom);
        }
        appController.unregisterShare(this);
    }

    @Subscribe
    public void onRequestOverlay(RequestOverlayEvent event) {
        // Ignored unless the activity is resumed. Each accepted request makes a new adapter shared
        // by the pager, the swipe subscriber and a new list subscriber, then slides the overlay
        // in.
        if (isInResumeState()) {
            mCurrentPagerAdapter = new PostPagerAdapter(event.postList);
            SwipePostRenderer binder = new SwipePostRenderer(SWIPE_LIST_BUS);
            binder.setChatHeadMode(mChatHeadMode);
            binder.setContext(this);
            mCurrentPagerAdapter.setBinder(binder);
            mSwipePostListEventListener.setAdapter(mCurrentPagerAdapter);

            // The adapter is set before setCurrentItem, so the start position applies to the new
            // list.
            mPostViewPager.setAdapter(mCurrentPagerAdapter);
            // event.position is used as the starting page position.
            mPostViewPager.setCurrentItem(event.position);
            // The page listener is attached after the jump to the start page, so that jump does
            // not reach it.
            mPostViewPager.setOnPageChangeListener(new PostPageChangeListener(this, event));

            mPostListUpdateEventListener = new PostListEventSubscriber(mCurrentPagerAdapter, event.postList);
            mPostListUpdateEventListener.register();

            showPostView(true);
        }
    }

    @Subscribe
    public void onRequestSwitchTabEvent(RequestSwitchTabEvent event) {
        // Index 1 refreshes the recent tab in place, index 3 switches the pager to tab 0, and any
        // other index does nothing.
        switch (event.tabIndex) {
            case 1:
                tabRecent.onRefresh();
                break;
            case 3:
                goMainTab();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        appController.registerShare(this);

        // A chat-head share sets the pending-finish flag, so any instance coming back to the front
        // then finishes.
        if (appController.getCollectionRepository().isPendingFinish()) {
            finish();
        }
    }

    @Subscribe
    public void onScrollDownPostListEvent(ScrollDownPostListEvent event) {
    }

    @Subscribe
    public void onScrollUpPostListEvent(ScrollUpPostListEvent e) {
    }

    @Subscribe
    public void onSearchRequest(SearchRequestEvent event) {
        Intent intent;
        // The search screen follows the mode; in picker mode it gets the PICK action and starts
        // for result, so its pick comes back through onActivityResult.
        if (mChatHeadMode) {
            intent = new Intent(this, ChatHeadSearchWaterfallActivity.class);
        } else {
            intent = new Intent(this, SearchWaterfallActivity.class);
        }
        intent.putExtra("query", event.query);
        if (mPickerMode) {
            intent.setAction("com.evmevo.android.PICK");
            startActivityForResult(intent, 9);
        } else {
            startActivity(intent);
        }
    }

    @Subscribe
    public void onShareRequest(ShareRequestEvent share) {
        // In picker mode a share returns the post URI instead. Otherwise, a default-share request
        // looks up a stored package name and launches the first helper item whose key equals it or
        // starts with it; if no name is stored or none matches, the smart-share dialog opens with
        // the post id, URL and title.
        if (mPickerMode) {
            Uri data = Provider.buildPostUri(share.postId);
            setResult(RESULT_OK, new Intent("com.evmevo.android.PICK", data));
            finish();
        } else {
            boolean autoShareConfigured = false;
            if (share.useDefaultApp) {
                String pkgName;
                if (!mChatHeadMode) {
                    pkgName = appController.getCollectionRepository().getString("smart_share_default");
                } else {
                    pkgName = (String) appController.getCollectionRepository().get("last_used_package");
                }
                if (!TextUtils.isEmpty(pkgName)) {
                    SmartSharePostHelper helper = new SmartSharePostHelper(this);
                    helper.setShareContent(share.postId, share.url, share.title);
                    for (ActionItem item : helper.getItems()) {
                        // Example: a stored name x.y matches keys x.y and x.y.z, checked in the
                        // helper's item order, and the first match wins.
                        if (pkgName.equals(item.getKey()) || item.getKey().startsWith(pkgName)) {
                            helper.onItemChosen(item.getKey());
                            item.launch(this);
                            autoShareConfigured = true;
                            break;
                        }
                    }
                }
            }
            if (!autoShareConfigured) {
                DialogFragment dialog = new SmartShareDialogFragment();
                Bundle args = new Bundle();
                args.putString("post_id", share.postId);
                args.putString("url", share.url);
                args.putString("title", share.title);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    @Subscribe
    public void onSharedItem(SharedItemEvent event) {
        // Recycles the pages around the current one. In chat-head mode the pending-finish flag is
        // set before finishing, so other instances finish in onResume or onStop.
        refreshDefaultShareAppIcon();

        if (mChatHeadMode) {
            appController.getCollectionRepository().setPendingFinish(true);
            finish();
        }
    }

    /**
     * The chat head closed the panel: a screen opened from it leaves.
     */
    @Subscribe
    public void onCloseApp(CloseAppEvent event) {
        finish();
    }

    /**
     * A drag of the chat head inside the app hides the panel until the drag ends.
     */
    @Subscribe
    public void onHideApp(HideAppEvent event) {
        getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onShowApp(ShowAppEvent event) {
        // Undoes onHideApp, making the window's views visible again.
        getWindow().getDecorView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for the bus and the main broadcast on every start; the chat-head channel is
        // registered only in chat-head mode.
        appController.register(this);
        appController.registerMainBroadcast(this);
        if (mChatHeadMode) {
            // Only the screens opened from the chat head obey its close, hide and show.
            appController.registerChathead(this);
        }
        mContext = this;

        // Paired with the unregister in onStop.
        mSwipePostListEventListener.register();
        checkPendingActions();

        mFeedbackEventController.setActivity(this);

        // The chat-head service is started on every start, not only the first.
        startService(new Intent(this, ChatHeadService.class));

        if (!mPreloadedShareApps) {
            mPreloadedShareApps = true;
            new ShareTargetTask(this).execute(new Void[0]);
        }
    }

    /**
     * Unregisters what onStart registered but the chat head's channel, which onDestroy leaves, so
     * a chat-head screen behind another still closes with it. The cover image is faded out so it
     * is not shown when the activity returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        appController.unregister(this);
        appController.unregisterMainBroadcast(this);
        hideCoverImage();

        mSwipePostListEventListener.unregister();

        // A flag set by a share elsewhere also finishes this instance when it stops.
        if (appController.getCollectionRepository().isPendingFinish()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the chat-head channel even when onStart never registered it, as outside
        // chat-head mode.
        appController.unregisterChathead(this);
    }

    public void showFloatingAd(boolean show) {
        // Does nothing until a FloatingAdEvent enables it, or while the ad view has no parent.
        if(floatingAdEnabled) {
            if (mFloatingAd != null && mFloatingAd.getParent() != null) {
                ViewGroup container = (ViewGroup) mFloatingAd.getParent();
                if (container != null) {
                    // A show makes the container visible before the direction check; a hide leaves
                    // it to the slide-out's end, so the slide shows.
                    if (show) {
                        container.setVisibility(View.VISIBLE);
                        // A show while floatingAdDir is -1 returns after making the container
                        // visible, without restarting the slide-in.
                        if (floatingAdDir < 0)
                            return;
                        floatingAdDir = -1;
                        Animation set = AnimationUtils.loadAnimation(this, R.anim.floating_ad_in);
                        container.setVisibility(View.VISIBLE);
                        set.setAnimationListener(new FloatingAdShowAnimationListener(this));
                        container.startAnimation(set);
                        return;
                    }
                    // A hide starts only from 0 or -1, so a second hide during a slide-out does
                    // nothing; HideViewListener receives the container when the slide ends.
                    if (floatingAdDir <= 0) {
                        floatingAdDir = 1;
                        Animation set = AnimationUtils.loadAnimation(this, R.anim.floating_ad_out);
                        set.setAnimationListener(new HideViewListener(this, container));
                        container.startAnimation(set);
                    }
                }
            }
        }
    }
}
