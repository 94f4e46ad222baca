/*
 * Shows the posts of one collection in the parent's remote waterfall grid, with a header row above
 * them. The collection id comes from the arguments and feeds both the ListLoader handed to the
 * parent and a CollectionLoadTask run on every resume.
 */
package com.evmevo.android.meme.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.model.ListConstant;
import com.evmevo.android.memeful.R;

import unnamed.CollectionLoadTask;
import unnamed.ListLoader;
import unnamed.PostItemList;

public class CollectionWaterfallGridFragment extends RemoteWaterfallGridFragment {

    private String collectionId;
    private View headerView;

    @Override
    protected PostItemList createLoader() {
        // Uses collectionId, which onCreate sets before it calls super.onCreate.
        return new ListLoader(collectionId, appController.getEventChannel(getLoaderKey()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, then added once super.onCreateView has set gridView.
        headerView = inflater.inflate(R.layout.collection_waterfall_header, null, false);
        this.gridView.addHeaderView(headerView);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            this.collectionId = args.getString("collection_id");
        }

        this.setRefreshing(true);

        super.onCreate(savedInstanceState);
    }

    /**
     * Puts both the raw id and the list key built from it into the arguments; without them
     * onCreate leaves collectionId null.
     */
    public static CollectionWaterfallGridFragment newCollectionInstance(String cid) {
        CollectionWaterfallGridFragment fragment = new CollectionWaterfallGridFragment();
        Bundle b = new Bundle();
        b.putString("collection_id", cid);
        b.putString("list_key", ListConstant.buildCollectionKey(cid));
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onStart has asked for the first page; the spinner shows until it comes.
        if (isInitialLoad()) {
            this.setRefreshing(true);
        }

        // Runs on every resume, so the collection is fetched again each time the screen returns.
        this.loadCollection();
    }

    private void loadCollection() {
        CollectionLoadTask task = new CollectionLoadTask(this);
        task.execute(this.collectionId);

    }

    /**
     * Gives other classes the header added in onCreateView; null before the view exists.
     */
    public static View getHeaderView(CollectionWaterfallGridFragment fragment) {
        return fragment.headerView;
    }
}
