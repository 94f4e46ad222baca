package com.evmevo.android.meme.ui;

import android.os.Bundle;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.SearchDismissEvent;
import com.evmevo.android.meme.ui.fragment.SearchWaterfallGridFragment;
import com.evmevo.android.memeful.R;
import com.google.common.eventbus.Subscribe;

/**
 * Search results for the "query" extra. It is the main screen without tabs: it keeps the search
 * box, hosts the post overlay over its grid and answers share requests while resumed.
 */
public class SearchWaterfallActivity extends NavActivity {

    @Override
    public int obtainLayout() {
        return R.layout.activity_waterfall;
    }

    @Override
    public boolean enableTabControl() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            String query = getIntent().getStringExtra("query");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.waterfall_container, SearchWaterfallGridFragment.newSearchInstance(query))
                    .commit();
        }
    }

    /**
     * The "explore" button of the no-results screen leaves the search; the main screen shows its
     * main tab when it comes back.
     */
    @Subscribe
    public void onSearchDismiss(SearchDismissEvent event) {
        appController.getCollectionRepository().put("go_main_tab", 1);
        finish();
    }
}
