/*
 * Grid of search results for a query taken from the fragment arguments, loaded through
 * SearchPostListLoader. It needs a network connection, uses the noSearchResults empty screen,
 * times itself with AnalyticsTracker between onStart and onStop, and logs searches that return
 * nothing.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.os.Bundle;

import com.evmevo.android.memeful.R;

import unnamed.AnalyticsTracker;
import unnamed.PostItemList;
import unnamed.RefreshCompleteEvent;
import unnamed.SearchPostListLoader;

public class SearchWaterfallGridFragment extends WaterfallGridFragment {
    private String query = "";

    public SearchWaterfallGridFragment() {
    }

    /**
     * Fragments made here carry the query and the list key "search" in their arguments, and time
     * under the tag "SEARCH".
     */
    public static SearchWaterfallGridFragment newSearchInstance(String query) {
        SearchWaterfallGridFragment fragment = new SearchWaterfallGridFragment();
        fragment.setTimerTag("SEARCH");
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("list_key", "search");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PostItemList createLoader() {
        return new SearchPostListLoader(query, appController.getEventChannel(getLoaderKey()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The query and settings are set before super.onCreate(), so they are in place when the
        // base class runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            query = bundle.getString("query");
        }
        setEmptyViewId(R.id.noSearchResults);
        setRequiresNetwork(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTabSelected() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInitialLoad()) {
            setRefreshing(true);
        }
        AnalyticsTracker.startTimer(getTimerTag());
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.pauseTimer(getTimerTag());
    }

    @Override
    @Subscribe
    public void onRefreshDone(RefreshCompleteEvent event) {
        super.onRefreshDone(event);
        // Logged after the base handling, only when an adapter exists and holds no rows.
        if (adapter != null && adapter.getCount() == 0) {
            AnalyticsTracker.logNoSearchResults();
        }
    }

    @Override
    public void onResume() {
        // emptyViewId is -1 during super.onResume(), so resuming hides all empty screens instead
        // of showing "no search results". The id is then restored for later updates.
        int savedEmptyViewId = emptyViewId;
        emptyViewId = -1;
        super.onResume();
        emptyViewId = savedEmptyViewId;
    }
}
