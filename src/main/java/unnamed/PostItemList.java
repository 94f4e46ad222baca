/*
 * Holds the view models of one keyed post list and loads them in two steps. API responses for this
 * key trigger a repository fetch on a shared worker thread, and the result is applied on the main
 * handler, which appends or replaces posts and sets the end flag together. Posts are de-duplicated
 * by item id, and completion goes out as events on the data source channel.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import android.os.Handler;
import android.os.HandlerThread;

import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.model.api.response.PostListResponse;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;
import com.evmevo.android.meme.post.PostItemViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PostItemList extends CopyOnWriteArrayList {
    
    protected AppController appController = AppController.getInstance();
    private String listKey = "main";
    private boolean endReached = false;
    EventChannel dataSource;
    private HashSet<Long> loadedIds;
    
    private PositionChangeListener positionListener;

    private Handler workHandler;
    /**
     * One worker thread loads for every list, so the lists that screens make and drop leave no
     * threads behind.
     */
    private static Handler sharedWorkHandler;
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so the
     * list must be created on a thread that has a looper, normally the main thread.
     */
    Handler mainHandler;
    
    public PostItemList(String listKey, EventChannel dataSource) {
        this.listKey = listKey;
        this.dataSource = dataSource;
        this.loadedIds = new HashSet<Long>();
        this.mainHandler = new Handler();
        
        synchronized (PostItemList.class) {
            if (sharedWorkHandler == null) {
                HandlerThread thread = new HandlerThread("post-vm-thread");
                thread.start();
                sharedWorkHandler = new Handler(thread.getLooper());
            }
        }
        this.workHandler = sharedWorkHandler;
    }
    
    public void requestRefresh() {
        appController.getApiLauncher().refreshList(listKey);
    }

    public void onPositionChanged(int position) {
        if (positionListener!=null)
            positionListener.onPositionChanged(position);
    }

    public void setPositionListener(PositionChangeListener positionListener) {
        this.positionListener = positionListener;
    }

    public void loadMoreAsync(boolean requestAnswered) {
        this.workHandler.post(new LoadMoreTask(this, requestAnswered));
    }

    /**
     * Returns true for a post whose id is already loaded, without adding it or starting its image
     * download. Both this method and clear lock the list first and then the id set, in the same
     * order.
     */
    public synchronized boolean addIfAbsent(PostItemViewModel post) {
        synchronized (loadedIds) {
            if (loadedIds.contains(post.getItemId())) return true;
            post.downloadImage();
            loadedIds.add(post.getItemId());
            return super.add(post);
        }
    }
    
    @Override
    public boolean add(Object object) {
        PostItemViewModel post = (PostItemViewModel) object;
        return addIfAbsent(post);
    }

    public void refreshAsync(boolean requestAnswered) {
        this.workHandler.post(new RefreshTask(this, requestAnswered));
    }
    
    public boolean requestLoadMore() {
        // Once the last page is reached, no API call is made and false is returned.
        if (endReached) return false;
        
        appController.getApiLauncher().loadMoreList(listKey);
        return true;
    }
    
    public EventChannel getDataSource() {
        return dataSource;
    }
    
    @Override
    public synchronized void clear() {
        // The id set is emptied along with the list, so a refresh can add the same posts again.
        super.clear();
        synchronized (loadedIds) {
            loadedIds.clear();
        }
    }
    
    protected String getListKey() {
        return listKey;
    }
    
    public boolean isEndReached() {
        return endReached;
    }
    
    protected void updateEndReached(boolean endReached) {
        this.endReached = endReached;
    }
    
    protected boolean checkEndReached() {
        return appController.getCollectionRepository().hasNoMoreItems(listKey);
    }
    
    protected List<PostListItem> fetchNextItems() {
        // The current size is the second argument: with 20 posts loaded this calls
        // getItems(listKey, 20), while fetchLatestItems passes 0.
        return appController.getCollectionRepository().getItems(listKey, size());
    }

    protected List<PostListItem> fetchLatestItems() {
        return appController.getCollectionRepository().getItems(listKey, 0);
    }
    
    public void loadMore() {
        loadMoreAsync(false);
    }
    
    public void refresh() {
        refreshAsync(false);
    }
    
    /* Event handlers */
    
	@Subscribe
    public void onApiResponse(ApiResponseEvent event) {
        // Only command 200 is read as a list response, and responses for other keys are dropped;
        // types other than 0 and 1 are ignored.
        if (event.response.command == 200) {
            PostListResponse listResponse = (PostListResponse) event.response;
            if (!listKey.equals(listResponse.listKey)) return;
            
            // type 0 appends the next page, type 1 reloads from the start
            if (listResponse.type == 0) {
                loadMoreAsync(true);

            } else if (listResponse.type == 1) {
                refreshAsync(true);

            }
        }
    }
}
