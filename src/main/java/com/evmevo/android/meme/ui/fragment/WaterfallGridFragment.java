/*
 * Shows a list of posts, chosen by a list key, in a staggered grid with a load-more footer, backed
 * by a PostItemList loader kept in the app's collection repository so it outlives recreation.
 * onCreate finds or creates the loader, onCreateView binds it to a grid adapter, and onStart
 * registers the fragment and loader with the app controller. Bus events deliver refresh and
 * load-more results, overlay changes that restore a grid position, and finished downloads that
 * complete a postponed share. Scrolling near the end asks the loader for the next page, throttled
 * through lastLoadMoreTime.
 */
package com.evmevo.android.meme.ui.fragment;

import unnamed.AppController;
import com.google.common.eventbus.Subscribe;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.etsy.android.grid.StaggeredGridView;
import com.ninegag.android.common.widget.RotatingImageView;
import com.evmevo.android.meme.otto.CloseOverlayEvent;
import com.evmevo.android.meme.otto.FloatingAdEvent;
import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.SharePostItemEvent;
import com.evmevo.android.meme.post.event.UsePostItemEvent;
import com.evmevo.android.meme.ui.widget.MemefulGridView;
import com.evmevo.android.memeful.R;

import unnamed.PostGridAdapter;
import unnamed.PostItemList;
import unnamed.LoadMoreCompleteEvent;
import unnamed.RefreshCompleteEvent;
import unnamed.PostListLoader;
import unnamed.WaterfallSelectionCallback;
import unnamed.WaterfallScrollListener;
import unnamed.WaterfallRefreshRunnable;
import unnamed.WaterfallUpdateRunnable;
import unnamed.ScrollEventListener;
import unnamed.PositionChangeListener;

public class WaterfallGridFragment extends RefreshListFragment implements PositionChangeListener {
    public StaggeredGridView gridView;
    public AppController appController = AppController.getInstance();
    protected PostGridAdapter adapter;

    /**
     * Used when no arguments are given; it also forms the suffix of the loader key and the
     * repository key.
     */
    protected String listKey = "main";
    private boolean needsInitialLoad = false;
    /**
     * -1 means no position to restore. It is set by onPositionChanged and setPendingPosition,
     * cleared by RequestOverlayEvent and applied on CloseOverlayEvent.
     */
    private int pendingPosition = -1;
    /**
     * Time in milliseconds of the last load-more attempt; 0 lets the next check through at once,
     * and onLoadMoreDone resets it to 0.
     */
    private long lastLoadMoreTime = 0;

    private View loadMoreView;
    private AbsListView.OnScrollListener scrollListener = new WaterfallScrollListener(this);
    /**
     * Shared across recreations through the repository; onCreate must set it before onCreateView
     * and onStart use it.
     */
    private PostItemList loader;
    private PostItemViewModel pendingShareItem;

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onCloseOverlay(CloseOverlayEvent overlayEvent) {
        // The position is not cleared here, so each later close applies it again until an overlay
        // request resets it.
        if (pendingPosition != -1) {
            setGridPosition(pendingPosition);
        }
    }

    @Subscribe
    public void onDownloadComplete(DownloadCompleteEvent completeEvent) {
        String url = completeEvent.url;
        // Matching is by exact string against the display URL, so an unrelated download leaves the
        // item waiting.
        if (pendingShareItem != null && url != null && url.equals(pendingShareItem.getDisplayUrl())) {
            pendingShareItem.shareItem();
            pendingShareItem = null;
        }
    }

    @Subscribe
    public void onLoadMoreDone(LoadMoreCompleteEvent loadEvent) {
        // Refreshing is switched off only for an answered request, but the throttle always resets,
        // so the next scroll check may request again at once.
        if (loadEvent.requestAnswered) {
            setRefreshing(false);
        }
        lastLoadMoreTime = 0;
        updateLoadMoreVisibility();
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new WaterfallUpdateRunnable(this), 500);
    }

    @Subscribe
    public void onRefreshDone(RefreshCompleteEvent refreshEvent) {
        if (refreshEvent.requestAnswered) {
            setRefreshing(false);
        }
        updateLoadMoreVisibility();
        adapter.notifyDataSetChanged();
        // Only refresh results recompute the empty view; load-more results do not.
        updateEmptyView();
        new Handler().postDelayed(new WaterfallRefreshRunnable(this), 500);
    }

    @Subscribe
    public void onRequestOverlay(RequestOverlayEvent requestEvent) {
        // Dropping the saved position makes the next close do nothing unless a new position
        // arrives first.
        pendingPosition = -1;
    }

    @Subscribe
    public void onSharePostItem(SharePostItemEvent itemEvent) {
        PostItemViewModel item = itemEvent.item;
        // If shareItem returns false, the item is kept until a DownloadCompleteEvent whose url
        // equals its display URL (the loop for a video, the 700w image otherwise). The share is
        // then retried once and cleared.
        if (!item.shareItem()) {
            pendingShareItem = item;
        } else {
            pendingShareItem = null;
        }
    }

    @Subscribe
    public void onUsePostItem(UsePostItemEvent event) {
        // Using a post runs the same path as sharing it, including the wait for its download.
        onSharePostItem(new SharePostItemEvent(event.item));
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // Each tab selection requests a refresh and posts FloatingAdEvent(true) to the controller.
        startLoading();
        AppController.getInstance().post(new FloatingAdEvent(true));
    }

    @Override
    public void onTabDeselected() {
        super.onTabDeselected();
        // A share that is waiting for its download is dropped when the tab is left, as it is in
        // onStop.
        pendingShareItem = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each registration here is undone in onStop, so the fragment and loader get events only
        // while the fragment is started.
        appController.registerMainBroadcast(loader);
        appController.registerDownload(this);
        appController.subscribeChannel(getLoaderKey(), this);

        // Only the first start of a fragment created without saved state refreshes here; onStop
        // clears the flag, so a later start keeps the posts already loaded.
        if (needsInitialLoad) {
            loader.refresh();
            loader.requestRefresh();
        }

        AbsListView listView = getListView();
        // One ScrollEventListener wraps the WaterfallScrollListener and receives both scroll and
        // touch events from the list view.
        ScrollEventListener scrollListener = new ScrollEventListener();
        scrollListener.setScrollListener(this.scrollListener);
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(scrollListener);

        // The result is ignored; the call runs for its side effect of clearing the list and
        // scheduling a check when offline.
        isNetworkOk();
        updateLoadMoreVisibility();

        adapter.notifyDataSetChanged();
    }

    public static WaterfallGridFragment newInstance(String listKey) {
        WaterfallGridFragment fragment = new WaterfallGridFragment();
        Bundle bundle = new Bundle();
        // The key travels in the arguments so that onCreate can read it back after recreation.
        bundle.putString("list_key", listKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        appController.unregisterMainBroadcast(loader);
        appController.unregisterDownload(this);
        appController.unsubscribeChannel(getLoaderKey(), this);
        pendingShareItem = null;
        needsInitialLoad = false;
    }

    public static int setPendingPosition(WaterfallGridFragment fragment, int pendingPosition) {
        fragment.pendingPosition = pendingPosition;
        return pendingPosition;
    }

    public static void checkLoadMore(WaterfallGridFragment fragment) {
        fragment.loadMoreIfNeeded();
    }

    // Loads the next page when the grid nears its end, at most once every 3 seconds.
    private void loadMoreIfNeeded() {
        if (gridView != null) {
            int lastVisiblePosition = gridView.getLastVisiblePosition();
            int count = adapter.getCount();
            // With 30 items, this fires once the last visible position reaches 25 (25 + 6 > 30).
            // The count leaves out the load-more footer, so an empty grid never triggers it.
            if (lastVisiblePosition + 6 > count && count != 0) {
                long now = System.currentTimeMillis();
                // With lastLoadMoreTime at 0 the first check passes; a second check 2000 ms later
                // is ignored. The time is recorded even when no request follows because the end
                // was reached.
                if (now - lastLoadMoreTime > 3000L) {
                    lastLoadMoreTime = now;
                    // requestLoadMore() asks the list's source (the server, or the local store for local
                    // lists) for the next page.
                    if (loader != null && !loader.isEndReached()) {
                        loader.requestLoadMore();
                    }
                }
            }
        }
    }

    /**
     * Same as WaterfallSelectionCallback: the position is kept until the overlay closes.
     */
    @Override
    public void onPositionChanged(int position) {
        // Positions reported before the grid view exists are ignored.
        if (gridView != null) {
            pendingPosition = position;
        }
    }

    private void setGridPosition(int pendingPosition) {
        if (gridView != null) {
            ((MemefulGridView) gridView).setPosition(pendingPosition);
        }
    }

    protected PostItemList createLoader() {
        // The loader is given the event channel for getLoaderKey, the same key onStart subscribes
        // this fragment to.
        return new PostListLoader(listKey, appController.getEventChannel(getLoaderKey()), 30);
    }

    protected void startLoading() {
        loader.requestRefresh();
    }

    public boolean isInitialLoad() {
        return needsInitialLoad;
    }

    protected String getLoaderKey() {
        // For example, listKey "main" gives "grid-main", while the repository stores the same
        // list's loader as "vm-main".
        return "grid-" + listKey;
    }

    protected void updateLoadMoreVisibility() {
        if (loadMoreView != null) {
            // The footer is hidden once the loader reports that the end is reached, and shown
            // again otherwise.
            if (loader.isEndReached()) {
                loadMoreView.setVisibility(View.GONE);
            } else {
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void updateEmptyView() {
        // The configured empty screen shows only while the adapter is still empty; otherwise -1
        // hides every empty screen.
        if (emptyViewId > 0 && adapter != null && adapter.getCount() == 0) {
            showEmptyView(emptyViewId);
        } else {
            showEmptyView(-1);
        }
    }

    @Override
    public boolean isNetworkOk() {
        boolean result = super.isNetworkOk();
        if (!result) {
            // When offline, the loaded posts are cleared, the grid is redrawn empty, and a later
            // network check is scheduled.
            loader.clear();
            adapter.notifyDataSetChanged();
            scheduleNoNetworkCheck();
        }
        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_waterfall;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter shares the loader set in onCreate, so a restored list shows its posts
        // without a new fetch.
        adapter = new PostGridAdapter(this.loader, getActivity(), getLoaderKey());
        gridView = (StaggeredGridView) view.findViewById(R.id.waterfall);
        loadMoreView = View.inflate(getActivity(), R.layout.waterfall_load_more, null);
        ((RotatingImageView) loadMoreView.findViewById(R.id.throbber)).startRotating();
        gridView.addFooterView(loadMoreView);
        gridView.setAdapter(adapter);

        return view;
    }

    @Override
    protected AbsListView findListView(View view) {
        // Returns the same view as gridView, so the listeners set in onStart attach to the grid.
        return (AbsListView) view.findViewById(R.id.waterfall);
    }

    @Override
    public void onRefresh() {
        // Offline, the pull is ignored, and isNetworkOk clears the list instead.
        if (isNetworkOk()) {
            super.onRefresh();
            if (loader != null) {
                loader.requestRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            listKey = args.getString("list_key");
        }
        // A restored fragment reuses the loader kept under "vm-" + listKey, so the list outlives
        // recreation. Only a fresh creation, or a new loader, sets needsInitialLoad, until its
        // first stop.
        if (savedInstanceState != null) {
            needsInitialLoad = false;
            loader = (PostItemList) appController.getCollectionRepository().get("vm-" + listKey);
        } else {
            needsInitialLoad = true;
        }
        if (loader == null) {
            needsInitialLoad = true;
            loader = createLoader();
            appController.getCollectionRepository().put("vm-" + listKey, loader);
        }
        // Set again on each creation, so the callback refers to this fragment instance rather than
        // an earlier one that used the same loader.
        loader.setPositionListener(new WaterfallSelectionCallback(this));
    }
}
