/*
 * Shows a pull-to-refresh list of collections backed by a CollectionList model kept in the app
 * controller's collection repository under "collection-vm", so a recreated fragment can reuse the
 * same model. onCreate finds or builds the model and decides whether a first load is needed, and
 * onSaveInstanceState and onActivityCreated carry that decision across recreation. onResume
 * attaches a fresh adapter, hooks the model and this fragment to their event sources, and starts
 * the load. Loaded events stop both spinners and redraw the rows, and view events open one
 * collection's screen, for a result when the repository is in pick mode.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evmevo.android.meme.otto.ViewCollectionEvent;
import com.evmevo.android.meme.ui.ChatHeadCollectionWaterfallActivity;
import com.evmevo.android.meme.ui.CollectionWaterfallActivity;
import com.evmevo.android.memeful.R;

import unnamed.AppController;
import unnamed.CollectionList;
import unnamed.CollectionListAdapter;
import unnamed.CollectionsLoadedEvent;

/**
 * Acts as the refresh listener for both swipe layouts, so a pull on the list or on its empty view
 * has the same effect.
 */
public class CollectionListFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One layout wraps the list and the other serves as the list's empty view; setRefreshing
     * drives both so the spinner state matches whichever is on screen.
     */
    protected SwipeRefreshLayout swipeContainer;
    protected SwipeRefreshLayout emptyContainer;

    private AppController appController = AppController.getInstance();
    private CollectionList viewModel;
    private CollectionListAdapter adapter;

    /**
     * True when onResume must reload the model; cleared after each resume and saved under "init".
     */
    private boolean needsInitialLoad = false;
    /**
     * Read from the "chathead" argument; picks which waterfall activity opens a collection.
     */
    private boolean chatHead = false;

    /**
     * onCreate reads the arguments without a null check, so instances must come from this factory.
     */
    public static CollectionListFragment newInstance(boolean chatHead) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("chathead", chatHead);

        CollectionListFragment instance = new CollectionListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The same name builds the model's event channel in onCreate and subscribes this fragment in
     * onResume.
     */
    public String getChannelName() {
        return "collection-list";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collection_list, container, false);
        this.swipeContainer = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        this.emptyContainer = (SwipeRefreshLayout) v.findViewById(R.id.swipe_empty_container);

        this.setupRefreshLayout(this.swipeContainer);
        this.setupRefreshLayout(this.emptyContainer);

        ListView lv = this.findListView(v);
        // With an empty adapter the list hides itself and shows the empty refresh layout, so
        // pull-to-refresh still works with no rows.
        lv.setEmptyView(this.emptyContainer);

        return v;
    }

    /**
     * Both onCreateView and onResume find the list through this method, so a subclass can point it
     * at another view.
     */
    protected ListView findListView(View v) {
        return (ListView) v.findViewById(R.id.swipe_list_view);
    }

    @Override
    public void onRefresh() {
        // The layout shows its own spinner on a pull; onRefreshDone hides it.
        viewModel.resetCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On restore, needsInitialLoad starts false so onResume skips the reload, unless the model has
        // to be made anew below. onActivityCreated then adds the saved "init" value.
        if (savedInstanceState != null) {
            // we have saved instance
            this.needsInitialLoad = false;
            // Reuses the model kept before recreation, so already loaded collections stay; a null
            // result is handled below.
            viewModel = (CollectionList) appController.getCollectionRepository().get("collection-vm");
        } else {
            this.needsInitialLoad = true;
        }

        if (viewModel == null) {
            // A new model has nothing yet, so it loads even on a restore.
            this.needsInitialLoad = true;
            // The new model is stored in the repository so a later recreation finds it.
            viewModel = new CollectionList(this.appController.getEventChannel(this.getChannelName()));
            appController.getCollectionRepository().put("collection-vm", viewModel);
        }

        Bundle b = getArguments();
        // Throws if no arguments were set; see newInstance.
        this.chatHead = b.getBoolean("chathead");
    }

    protected void setupRefreshLayout(SwipeRefreshLayout layout) {
        layout.setOnRefreshListener(this);
        // Both layouts get the same four spinner colours and this fragment as listener.
        layout.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Needs both containers, which onCreateView sets.
     */
    protected void setRefreshing(boolean show) {
        this.swipeContainer.setRefreshing(show);
        this.emptyContainer.setRefreshing(show);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // OR keeps a true set in onCreate. Example: restored with a kept model (false here)
            // and a saved "init" of true, because the fragment was saved before it ever resumed,
            // gives true, and onResume loads.
            this.needsInitialLoad |= savedInstanceState.getBoolean("init");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new adapter on every resume binds the current model; the list is looked up again from
        // getView() in case the view was recreated.
        this.adapter = new CollectionListAdapter(getActivity(), viewModel, this.getChannelName());
        this.findListView(getView()).setAdapter(adapter);

        // Both registrations are undone in onPause, so model and fragment get events only while
        // resumed.
        appController.registerMainBroadcast(viewModel);
        appController.subscribeChannel(this.getChannelName(), this);

        // Only a fragment needing its first load reloads and shows the spinners. onRefreshDone hides
        // them again.
        if (this.needsInitialLoad) {
            viewModel.reload();
            viewModel.resetCache();
            this.setRefreshing(true);
        }

        // After the first resume, later resumes no longer reload automatically.
        this.needsInitialLoad = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a fragment recreated before its first resume still load; see onActivityCreated.
        outState.putBoolean("init", this.needsInitialLoad);
    }

    @Override
    public void onPause() {
        super.onPause();

        appController.unregisterMainBroadcast(viewModel);
        appController.unsubscribeChannel(this.getChannelName(), this);
    }

    @Subscribe
    public void onRefreshDone(CollectionsLoadedEvent evtData) {
        // Stops both spinners, including one started by a user pull, and redraws the rows from the
        // model.
        this.setRefreshing(false);
        this.adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onViewCollection(ViewCollectionEvent evt) {
        Intent i;
        // Chat-head mode opens the chat-head variant of the waterfall screen; both variants get
        // the collection id as "id".
        if (this.chatHead) {
            i = new Intent(getActivity(), ChatHeadCollectionWaterfallActivity.class);
        } else {
            i = new Intent(getActivity(), CollectionWaterfallActivity.class);
        }

        i.putExtra("id", evt.collection.getCollectionId());

        // In pick mode the screen starts with the PICK action and request code 9, so its result
        // comes back to this fragment; otherwise it simply opens.
        if (this.appController.getCollectionRepository().isPickMode()) {
            i.setAction("com.evmevo.android.PICK");
            this.startActivityForResult(i, 9);
        } else {
            startActivity(i);
        }
    }
}
