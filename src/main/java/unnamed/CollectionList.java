/*
 * Thread-safe list of collection view models that holds each id once. reload runs
 * LoadCollectionsRunnable on this list's own worker thread to read the local store. That runnable
 * hands the result to DeliverCollectionsRunnable on mainHandler, which clears and refills the list
 * and then posts CollectionsLoadedEvent on the given channel. onApiResponse starts such a reload
 * when a response with command 300 arrives.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import android.os.Handler;
import android.os.HandlerThread;

import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectionList extends CopyOnWriteArrayList {
    protected AppController appController;
    private EventChannel bus;
    private Handler workerHandler;
    Handler mainHandler;
    private HashSet<String> loadedIds;

    public CollectionList(EventChannel bus) {
        appController = AppController.getInstance();
        this.bus = bus;
        // new Handler() binds to the looper of the constructing thread, so the list has to be
        // built on the main thread for deliveries to land there.
        mainHandler = new Handler();
        // Each CollectionList starts its own HandlerThread, which runs the loads one after
        // another.
        HandlerThread thread = new HandlerThread("collection-vm-thread");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
        loadedIds = new HashSet<String>();
    }

    // Lets the loading runnables post on this list's channel.
    static void deliverEvent(CollectionList list, Object event) {
        list.postEvent(event);
    }

    /**
     * With a null channel the event is dropped, and nothing is posted.
     */
    private void postEvent(Object event) {
        if (bus != null) {
            bus.post(event);
        }
    }

    public void reload() {
        workerHandler.post(new LoadCollectionsRunnable(this));
    }

    /**
     * Locks both the list and loadedIds. A duplicate id returns true without adding, so a caller
     * can't tell a skip from an add. For example, adding id "a" twice leaves one entry.
     */
    public synchronized boolean addUnique(CollectionViewModel viewModel) {
        synchronized (loadedIds) {
            if (loadedIds.contains(viewModel.getId())) {
                return true;
            }
            loadedIds.add(viewModel.getId());
            return super.add(viewModel);
        }
    }

    @Override
    public boolean add(Object object) {
        // Every add goes through the id check, so adding an object that is not a
        // CollectionViewModel throws ClassCastException.
        return addUnique((CollectionViewModel) object);
    }

    /**
     * Leaves the list as it is and only asks the API launcher to load collections. The list
     * changes once a command-300 response triggers onApiResponse.
     */
    public void resetCache() {
        appController.getApiLauncher().loadCollections();
    }

    @Override
    public synchronized void clear() {
        // loadedIds is cleared with the list, so ids removed here can be added again.
        super.clear();
        synchronized (loadedIds) {
            loadedIds.clear();
        }
    }

    @Subscribe
    public void onApiResponse(ApiResponseEvent event) {
        if (event.response.command == 300) {
            reload();
        }
    }
}
