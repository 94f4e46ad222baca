/*
 * Meme picker whose list comes from requestPath and is kept as raw JSON in preferences under
 * cacheKey, with the time of the last successful fetch under timestampKey. On resume it shows the
 * memes already in memory, or else the stored response, or else the bundled local.json unless
 * skipLocalMemes is set, and then fetches again when the stored time is over a day old. Every meme
 * that is not yet valid is handed to PrioritizedDownloader, and visible rows are handed over again
 * while scrolling. A connectivity receiver is registered from onResume to onPause; subclasses
 * supply the keys and path.
 */
package com.evmevo.android.meme.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.evmevo.android.meme.api.APIRequest;
import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.model.api.RemoteList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import unnamed.ConnectivityReceiver;
import unnamed.JsonUtils;
import unnamed.PickerRefreshCallback;
import unnamed.PrefsUtils;
import unnamed.PrioritizedDownloader;
import unnamed.RefreshPickerRunnable;
import unnamed.RefreshRunnable;

public class RemoteMemePickerListViewFragment extends MemePickerListViewFragment implements APIRequest.APICallback {
    /**
     * One day: 24 × 60 × 60 × 1000 ms.
     */
    static final int MAX_CACHE_AGE_MILLIS = 86400000;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Null until the first updateMemes(); onResume() uses that to tell a first display from a
     * return.
     */
    private Meme[] memes;
    private Meme[] localMemes;
    private boolean paused;
    private boolean requestActive;
    protected String cacheKey;
    protected String timestampKey;
    protected String requestPath;
    protected boolean skipLocalMemes;
    /**
     * Set true by loadLocalMemes() and false by parseRemoteList() before it handles a response.
     */
    protected boolean loading;
    private Runnable refreshPickerRunnable;
    private Runnable refreshRunnable;

    public RemoteMemePickerListViewFragment() {
        cacheKey = "";
        timestampKey = "";
        requestPath = "";
        skipLocalMemes = false;
        memes = null;
        localMemes = null;
        paused = false;
        requestActive = false;
        loading = false;
        refreshPickerRunnable = new RefreshPickerRunnable(this);
        refreshRunnable = new RefreshRunnable(this);
    }

    private void loadLocalMemes() {
        try {
            InputStream inputStream = getActivity().getAssets().open("local.json");
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // asset as one token.
            Scanner scanner = (new Scanner(inputStream)).useDelimiter("\\A");
            localMemes = JsonUtils.fromJson(scanner.hasNext() ? scanner.next() : "", Meme[].class);
            // Closes the asset stream too.
            scanner.close();
            for (Meme meme : localMemes) {
                meme.type = Meme.TYPE_ASSET;
                meme.isWatermarked = true;
            }

        } catch (IOException _ex) {
        }
        // After a failed read, localMemes keeps an earlier value, or becomes empty when there is
        // none, so updateMemes() always gets an array.
        if (localMemes == null)
            localMemes = new Meme[0];
        updateMemes(localMemes);
        loading = true;
    }

    private void fetchRemoteIfStale() {
        long lastTimestamp = PrefsUtils.getLong(getAppContext(), timestampKey);
        // Fetches only when the last success is more than a day old and no request is in flight;
        // onStartRequest and onStopRequest toggle requestActive.
        if (System.currentTimeMillis() - lastTimestamp > MAX_CACHE_AGE_MILLIS && !requestActive) {
            // For example, a last success 25 hours ago gives 90,000,000 ms, over the limit, so the
            // list is requested.
            APIRequest.get(requestPath, this);
            return;
        }
    }

    /**
     * Relies on memes being non-null, which updateMemes() guarantees before calling it.
     */
    private void downloadMissingMemes() {
        for (Meme meme : memes) {
            if (!meme.isValid()) {
                downloadMeme(meme);
            }
        }

    }

    /**
     * Valid memes are left alone; each call submits an invalid one again, with a
     * PickerRefreshCallback for this fragment.
     */
    private void downloadMeme(Meme meme) {
        if (!meme.isValid()) {
            PrioritizedDownloader downloader = PrioritizedDownloader.getInstance();
            downloader.submit(meme, new PickerRefreshCallback(this));
            return;
        }
    }

    /**
     * Static accessors giving outside code the fetch and the private memes, paused flag and
     * refresh runnable.
     */
    public static void fetchRemoteIfStale(RemoteMemePickerListViewFragment memePickerListViewFragment) {
        memePickerListViewFragment.fetchRemoteIfStale();
    }

    public static Meme[] getMemes(RemoteMemePickerListViewFragment memePickerListViewFragment) {
        return memePickerListViewFragment.memes;
    }

    public static boolean isPaused(RemoteMemePickerListViewFragment memePickerListViewFragment) {
        return memePickerListViewFragment.paused;
    }

    public static Runnable getRefreshRunnable(RemoteMemePickerListViewFragment memePickerListViewFragment) {
        return memePickerListViewFragment.refreshRunnable;
    }

    protected boolean isLoading() {
        return loading;
    }

    protected float getLoadedRatio() {
        // E.g. 3 valid memes of 4 give 0.75; with no memes the ratio is 0, which also avoids
        // dividing by zero.
        if (memes == null || memes.length == 0) {
            return 0;
        }
        int loadedCount = 0;
        for (Meme meme : memes) {
            if (meme.isValid()) {
                loadedCount += 1;
            }
        }
        return (float) loadedCount / memes.length;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void updateMemes(Meme pictures[]) {
        if (pictures == null) {
            // null becomes an empty array, so later loops and getLoadedRatio() see no memes rather
            // than null.
            memes = new Meme[0];
        } else {
            memes = pictures;
        }
        // The picker refresh is posted to the UI thread because this can run from a network
        // callback. It is skipped when getActivity() returns null.
        if (getActivity() != null) {
            getActivity().runOnUiThread(refreshPickerRunnable);
        }
        downloadMissingMemes();
    }

    public void parseRemoteList(String response) {
        RemoteList remoteList = JsonUtils.fromJson(response, RemoteList.class);
        // loading is cleared before the branch, so loadLocalMemes() below sets it again.
        loading = false;
        // For unparseable JSON, skipLocalMemes shows an empty list and otherwise the bundled
        // list is shown. A response without success changes nothing.
        if (remoteList == null) {
            if (skipLocalMemes) {
                updateMemes(null);
            } else {
                loadLocalMemes();
            }
        } else if (remoteList.success()) {
            // Remote memes are marked TYPE_HTTP and watermarked before display, as bundled ones
            // are marked TYPE_ASSET.
            for (Meme meme : remoteList.data) {
                meme.type = Meme.TYPE_HTTP;
                meme.isWatermarked = true;
            }
            updateMemes(remoteList.data);

        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Walks the visible rows from last to first. For example, first 4 with 3 visible covers
        // rows 6, 5 and 4, read from the adapter, which holds what the list shows.
        int i = (firstVisibleItem + visibleItemCount) - 1;
        while (i >= firstVisibleItem) {
            downloadMeme(getMemeAt(i));
            i--;
        }

    }

    @Override
    public void onStartRequest() {
        requestActive = true;
    }

    @Override
    public void onStopRequest() {
        requestActive = false;
    }

    @Override
    public void onSuccess(String response) {
        // The time is stored first, so even an unchanged response counts as fresh for another day.
        PrefsUtils.putLong(getAppContext(), timestampKey, System.currentTimeMillis());
        String storedResponse = PrefsUtils.getString(getAppContext(), cacheKey);
        // Parsing is skipped only when the response matches the stored one and memes are already
        // set; a match with memes still null is parsed.
        if (storedResponse != null && storedResponse.equals(response) && memes != null) {
            return;
        } else {
            PrefsUtils.putString(getAppContext(), cacheKey, response);
            parseRemoteList(response);
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        // The receiver is created once and registered on every resume; onPause() unregisters it.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(this, null);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectivityReceiver, intentFilter);

        // Coming back with memes set rebinds them and retries downloads without reading the cache
        // or fetching.
        if (memes != null) {
            setMemes(memes);
            downloadMissingMemes();
            return;
        } else {
            String response = PrefsUtils.getString(getAppContext(), cacheKey);
            if (response != null) {
                parseRemoteList(response);
            } else if (skipLocalMemes) {
                updateMemes(null);
            } else {
                loadLocalMemes();
            }
            fetchRemoteIfStale();
            return;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Undoes the registration made in onResume().
        getActivity().unregisterReceiver(connectivityReceiver);
    }
}
