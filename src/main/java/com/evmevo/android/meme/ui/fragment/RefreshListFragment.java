/*
 * Base for list screens inside a pull-to-refresh layout whose empty view is a second
 * pull-to-refresh layout holding four empty screens: noFavorite, noNetwork, noUsedImages and
 * noSearchResults. emptyViewId picks which of them showEmptyView makes visible, and it is saved in
 * the bundle across recreation. isNetworkOk only checks connectivity when requiresNetwork is set,
 * and subclasses decide what to do when it fails.
 */
package com.evmevo.android.meme.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evmevo.android.memeful.R;

import unnamed.NetworkUtils;
import unnamed.NoNetworkRunnable;
import unnamed.RefreshRetryClickListener;
import unnamed.SearchDismissClickListener;
import unnamed.SwitchToTabOneClickListener;
import unnamed.SwitchToTabThreeClickListener;

public class RefreshListFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for emptyViewId; it is static and not final, so every instance uses the same key.
     */
    protected static String screenIdKey = "default_screen_id";
    protected SwipeRefreshLayout swipeContainer;
    protected SwipeRefreshLayout swipeEmptyContainer;
    /**
     * -1 means no empty screen; any positive value is the id of one of the four screens.
     */
    protected int emptyViewId;
    protected View rootView;
    protected int lastPosition;
    protected boolean requiresNetwork;

    public RefreshListFragment() {
        lastPosition = -1;
        emptyViewId = -1;
        requiresNetwork = false;
    }

    /**
     * The layout must contain all four empty screens with their buttons, or a findViewById here
     * returns null.
     */
    private void setupEmptyViewButtons(View view) {
        TextView reloadRecentButton = (TextView) view.findViewById(R.id.noUsedImages).findViewById(R.id.btnReloadRecent);
        TextView toHotButton = (TextView) view.findViewById(R.id.noFavorite).findViewById(R.id.btnToHot);
        TextView exploreButton = (TextView) view.findViewById(R.id.noSearchResults).findViewById(R.id.btnExplore);
        TextView networkReloadButton = (TextView) view.findViewById(R.id.noNetwork).findViewById(R.id.networkReloadBtn);

        reloadRecentButton.setOnClickListener(new SwitchToTabOneClickListener(this));

        toHotButton.setOnClickListener(new SwitchToTabThreeClickListener(this));

        exploreButton.setOnClickListener(new SearchDismissClickListener(this));

        networkReloadButton.setOnClickListener(new RefreshRetryClickListener(this));
    }

    /**
     * Shows the chosen screen regardless of the list's content; the list itself decides when the
     * empty container appears.
     */
    protected void updateEmptyView() {
        if (emptyViewId > 0) {
            showEmptyView(emptyViewId);
        } else {
            showEmptyView(-1);
        }
    }

    public boolean isNetworkOk() {
        // Without requiresNetwork the answer is always true and the device is not asked.
        if (requiresNetwork) {
            return NetworkUtils.isNetworkAvailable(getActivity());
        }
        return true;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_refresh_list;
    }

    public AbsListView getListView() {
        return findListView(getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            emptyViewId = savedInstanceState.getInt(screenIdKey);
        }
        View view = inflater.inflate(getLayoutResId(), container, false);

        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeEmptyContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_empty_container);
        setupRefreshLayout(swipeContainer);
        setupRefreshLayout(swipeEmptyContainer);
        // The list swaps in the empty container when its adapter is empty; both containers get the
        // same refresh listener, so pulling works on an empty screen too.
        findListView(view).setEmptyView(swipeEmptyContainer);

        rootView = view;
        setupEmptyViewButtons(view);

        return view;
    }

    protected AbsListView findListView(View view) {
        return (AbsListView) view.findViewById(R.id.swipe_list_view);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
    }

    protected void setupRefreshLayout(SwipeRefreshLayout swipeContainer) {
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    public void setRefreshing(boolean refreshing) {
        // Both containers are set together; they are only assigned in onCreateView(), so before
        // that this does nothing.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(refreshing);
            swipeEmptyContainer.setRefreshing(refreshing);
        }
    }

    public void scheduleNoNetworkCheck() {
        // Runs NoNetworkRunnable on the main thread 200 ms later; each call queues another run.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new NoNetworkRunnable(this), 200);
    }

    public void showEmptyView(int emptyView) {
        // For example, showEmptyView(R.id.noNetwork) makes only that screen VISIBLE and the other
        // three GONE, while -1 matches none and hides all four; without a root view nothing
        // changes.
        int emptyViews[] = new int[]{R.id.noFavorite, R.id.noNetwork, R.id.noUsedImages, R.id.noSearchResults};
        for (int i = 0; i < emptyViews.length; i++) {
            if (rootView != null) {
                View view = rootView.findViewById(emptyViews[i]);
                if (view != null)
                    view.setVisibility(emptyViews[i] == emptyView ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setRequiresNetwork(boolean requiresNetwork) {
        this.requiresNetwork = requiresNetwork;
    }

    public void setEmptyViewId(int emptyViewId) {
        this.emptyViewId = emptyViewId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(screenIdKey, emptyViewId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateEmptyView();
        // The result is ignored; the call is made for what overrides do when offline, such as
        // emptying the list.
        isNetworkOk();
    }

}
