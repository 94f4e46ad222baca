/*
 * Shows a feed of posts in a list and plays only the row that crosses the list's vertical middle.
 * The PostItemList is kept in the app's collection repository under "vm-" plus the list key, so a
 * recreated fragment picks up the same list. onCreate finds or makes it; onStart builds a fresh
 * renderer and adapter, wires the listeners and registers with the app controller; onStop undoes
 * those registrations. The @Subscribe handlers update the adapter and the playing row on refresh,
 * load-more and overlay events, and the saved scroll position is put back once in onResume.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evmevo.android.meme.otto.FloatingAdEvent;
import com.evmevo.android.meme.otto.LeaveOverlayEvent;
import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.ui.widget.ExtendedFloatingActionButton;
import com.evmevo.android.memeful.R;

import java.util.ArrayList;

import unnamed.AppController;
import unnamed.CreateMemeClickListener;
import unnamed.LoadMoreCompleteEvent;
import unnamed.PostImageRenderer;
import unnamed.PostListAdapter;
import unnamed.PostListFragmentHolder;
import unnamed.PostListItemController;
import unnamed.PostItemList;
import unnamed.PostListScrollListener;
import unnamed.PostListSelectionCallback;
import unnamed.RefreshCompleteEvent;
import unnamed.ScrollEventListener;

public class PostListBaseFragment extends RefreshListFragment {
    /**
     * Built anew in every onStart(), so it is null until the first one.
     */
    private PostListAdapter adapter;
    private AppController appController;
    private PostImageRenderer renderer;
    /**
     * Defaults to "main" and is replaced by the "list_key" argument; see getListKey() for the
     * prefixed form.
     */
    private String listKey;
    private PostItemList postItemList;
    private long loadMoreTime = 0;
    /**
     * Saved as "init" and cleared at the end of every onResume(), so only the onStart() before
     * that resume acts on it.
     */
    private boolean needsInitialLoad = false;
    /**
     * Scroll position waiting for onResume(); it comes from the saved bundle or from
     * onSaveInstanceState().
     */
    private Parcelable listState = null;
    private View.OnClickListener createMemeClickListener;
    private AbsListView.OnScrollListener scrollListener;
    private PostListItemController itemController;
    /**
     * Each gets setFragment/clearFragment in onStart/onStop and setPending/clearPending in
     * onResume/onPause; onCreate adds only the item controller.
     */
    private ArrayList<PostListFragmentHolder> holders;
    /**
     * While true, updateVisibleItems() returns at once, so nothing is started or stopped; set by
     * RequestOverlayEvent and cleared by LeaveOverlayEvent.
     */
    private boolean overlayRequested = false;

    public PostListBaseFragment() {
        appController = AppController.getInstance();
        listKey = "main";
        createMemeClickListener = new CreateMemeClickListener(this);
        scrollListener = new PostListScrollListener(this);
    }

    // Accessors used by the listener classes.
    public static long setLastLoadMoreTime(PostListBaseFragment baseFragment, long time) {
        return baseFragment.loadMoreTime = time;
    }

    public static void onScrollIdle(PostListBaseFragment baseFragment) {
        baseFragment.updateVisibleItems();
    }

    private void updateVisibleItems() {
        ListView listView = (ListView) getListView();
        if (listView == null || overlayRequested) {
            return;
        }
        // Items crossing the vertical middle of the list play, the others stop.
        int middleY = listView.getMeasuredHeight() / 2;

        // Child i is the row at adapter position first + i, since child 0 is the first visible
        // row.
        int first = listView.getFirstVisiblePosition();
        int count = listView.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = listView.getChildAt(i);
            int top = view.getTop();
            int bottom = view.getBottom();

            // With a measured height of 1000, middleY is 500: a row from 450 to 800 plays and one
            // from 800 to 1100 stops; the strict bottom test makes a row ending at 500 stop while
            // the next one, starting at 500, plays.
            if (top <= middleY && bottom > middleY) {
                adapter.playItem(view, first + i);
            } else {
                adapter.stopItem(view, first + i);
            }
        }
    }

    public static long getLastLoadMoreTime(PostListBaseFragment baseFragment) {
        return baseFragment.loadMoreTime;
    }

    public static PostItemList getPostList(PostListBaseFragment baseFragment) {
        return baseFragment.postItemList;
    }

    /**
     * Prefixes "list-", so the default key gives "list-main"; event channel, adapter and renderer
     * use this form while repository entries use the bare listKey.
     */
    public String getListKey() {
        return "list-" + listKey;
    }

    /**
     * Stops every row on screen regardless of its position or any overlay; used when the tab is
     * deselected.
     */
    public void stopVisibleItems() {
        ListView listView = (ListView) getListView();
        if (listView == null) {
            return;
        }
        int first = listView.getFirstVisiblePosition();
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = listView.getChildAt(i);

            adapter.stopItem(view, first + i);
        }
    }

    protected PostListAdapter createAdapter() {
        return new PostListAdapter(getActivity(), getListKey(), postItemList);
    }

    protected PostImageRenderer createRenderer() {
        PostImageRenderer renderer = new PostImageRenderer(getListKey());
        renderer.setCategory(listKey.toUpperCase());
        renderer.setContext(getActivity());
        return renderer;
    }

    public PostItemList getPostList() {
        return postItemList;
    }


    @Override
    protected void updateEmptyView() {
        // Unlike the base version, an empty screen only appears once an adapter exists and holds
        // no rows; before onStart() or with rows loaded, every empty screen is hidden.
        if (emptyViewId > 0 && (adapter != null && adapter.getCount() == 0)) {
            showEmptyView(emptyViewId);
        } else {
            showEmptyView(-1);
        }
    }

    @Override
    public boolean isNetworkOk() {
        // Offline, the list and adapter are emptied and a delayed check is scheduled;
        // RefreshListFragment.onResume() calls this too, so resuming offline clears the list.
        boolean networkOk = super.isNetworkOk();
        if (!networkOk) {
            postItemList.clear();
            adapter.notifyDataSetChanged();

            scheduleNoNetworkCheck();
        }
        return networkOk;
    }

    @Override
    public void onRefresh() {
        if (isNetworkOk()) {
            postItemList.requestRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) listKey = args.getString("list_key");

        // With saved state the list comes from the repository and no initial load happens; a fresh
        // start always loads, and so does a list that has to be made anew.
        if (savedInstanceState != null) {
            needsInitialLoad = false;
            postItemList = (PostItemList) appController.getCollectionRepository().get("vm-" + listKey);
        } else {
            needsInitialLoad = true;
        }

        // A new list is stored at once, so a later recreation of this fragment with saved state
        // finds it.
        if (postItemList == null) {
            needsInitialLoad = true;
            postItemList = new PostItemList(listKey, appController.getEventChannel(getListKey()));
            appController.getCollectionRepository().put("vm-" + listKey, postItemList);
        }
        // Set on each onCreate so the list reports positions to the current fragment instance, not
        // an earlier one.
        postItemList.setPositionListener(new PostListSelectionCallback(this));

        itemController = new PostListItemController();
        holders = new ArrayList<PostListFragmentHolder>();
        holders.add(itemController);
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        AppController.getInstance().post(new FloatingAdEvent(true));
        updateVisibleItems();
    }

    @Override
    public void onTabDeselected() {
        super.onTabDeselected();
        if (itemController != null) itemController.clearPendingShare();
        stopVisibleItems();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("listState");
            // |= keeps a true set in onCreate() for a list that had to be made anew, even when the
            // saved flag is false.
            needsInitialLoad |= savedInstanceState.getBoolean("init");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        ListView listView = (ListView) getListView();
        renderer = createRenderer();
        adapter = createAdapter();
        adapter.setRenderer(renderer);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new ScrollEventListener());
        listView.setOnScrollListener(scrollListener);
        // The floating button is optional in the layout. When present, it follows this list's
        // scrolling and opens meme creation; its own list listener hands scrolling on to ours.
        ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) getView().findViewById(R.id.button_floating_action);
        if (floatingActionButton != null) {
            floatingActionButton.attachToListView(listView);
            floatingActionButton.setOnScrollListener(scrollListener);
            floatingActionButton.setOnClickListener(createMemeClickListener);
        }

        // Every registration made here is undone in onStop(), holders included.
        for (PostListFragmentHolder holder : holders) {
            holder.setFragment(this);
        }

        appController.registerMainBroadcast(postItemList);
        appController.subscribeChannel(getListKey(), this);
        // True only on a fresh start, with a new list, or when restored from the "init" flag;
        // onResume() clears it after the first run.
        if (needsInitialLoad) {
            // refresh() and then requestRefresh() start the first load; the spinner stays on until
            // onRefreshDone sees rows or onLoadMoreDone arrives.
            postItemList.refresh();
            postItemList.requestRefresh();
            setRefreshing(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        ListView listView = (ListView) getListView();
        // Without a view the last known listState is kept, so a position restored but not yet
        // applied is not lost.
        if (listView != null) {
            listState = listView.onSaveInstanceState();
        }

        outState.putParcelable("listState", listState);
        outState.putBoolean("init", needsInitialLoad);
    }


    @Override
    public void onStop() {
        super.onStop();
        appController.unregisterMainBroadcast(postItemList);
        appController.unsubscribeChannel(getListKey(), this);

        for (PostListFragmentHolder holder : holders) {
            holder.clearFragment();
        }


        // Records the number of rows shown, e.g. under "VIEWED_MAIN" for the default key.
        appController.getCollectionRepository().put("VIEWED_" + listKey.toUpperCase(), adapter.getCount());

    }


    @Subscribe
    public void onLeaveOverlay(LeaveOverlayEvent event) {
        overlayRequested = false;
        // Play resumes only on the selected tab, so a hidden tab does not start its rows.
        if (isTabSelected()) {
            updateVisibleItems();
        }
    }

    @Subscribe
    public void onLoadMoreDone(LoadMoreCompleteEvent event) {
        setRefreshing(false);
        adapter.notifyDataSetChanged();

        // Zero marks that no load-more is pending; the listener classes read it through
        // getLastLoadMoreTime.
        loadMoreTime = 0;
    }


    @Subscribe
    public void onRefreshDone(RefreshCompleteEvent event) {
        // An empty result keeps the spinner running; the adapter is refreshed and the play pass
        // rerun either way.
        if (adapter.getCount() > 0) {
            setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
        updateVisibleItems();
    }

    @Subscribe
    public void onRequestOverlay(RequestOverlayEvent event) {
        overlayRequested = true;
    }

    @Override
    public void onResume() {
        // super.onResume() updates the empty screen and checks the network before the holders are
        // marked pending.
        super.onResume();

        for (PostListFragmentHolder holder : holders) {
            holder.setPending();
        }

        // The saved scroll position is applied once and then dropped, so a later onResume() does
        // not jump back to it.
        if (listState != null) {
            ListView listView = (ListView) getListView();
            if (listView != null) {
                listView.onRestoreInstanceState(listState);
            }
        }
        listState = null;
        needsInitialLoad = false;

    }


    @Override
    public void onPause() {
        super.onPause();

        for (PostListFragmentHolder holder : holders) {
            holder.clearPending();
        }
    }

}
