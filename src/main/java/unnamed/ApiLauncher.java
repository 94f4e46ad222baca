/*
 * Singleton front end that turns UI requests into intents for ApiTaskService. Each public method
 * builds an intent with a "command" number and that command's extras, then starts the service: 100
 * is guest sign-in, 200 a post list, 201 a search, 202 a collection's posts and 300 the
 * collections. attach must run first, because it stores the Context that intents are built and
 * sent with and registers this object for broadcasts. Responses come back as ApiResponseEvent, and
 * onApiResponse passes each one to an ApiResponsePoster on the main-thread Handler, which re-posts
 * it.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;
import com.evmevo.android.meme.worker.service.ApiTaskService;

public class ApiLauncher extends ServiceLauncher {

	private static ApiLauncher instance;
	
	private Handler mainHandler;

	static {
		instance = new ApiLauncher();
	}
	
	private ApiLauncher(){
	}
	
	public static ApiLauncher getInstance(){
		return instance;
	}
	
	protected Intent createCommandIntent(int command){
		return super.createServiceIntent(ApiTaskService.class, command);
	}
	
	@Override
	public void attach(Context context){
		super.attach(context);
		
		// new Handler() binds to the Looper of the calling thread, so attach must be called on the
		// main thread for responses to be re-posted there.
		mainHandler = new Handler();
	}

    public void refreshList(String key){
        // The command numbers and extra keys must match what ApiTaskFactory reads: 200 with
        // "list_key" and "type". Type 1 is a refresh (first page, list reset) and type 0 a load
        // more (from the stored cursor), as the tasks and the lists read them.
        Intent intent = createCommandIntent(200);
        intent.putExtra("list_key", key);
        intent.putExtra("type", 1);
        sendIntent(intent);
    }

    public void signInGuestIfTokenExpired(){
        if(!SessionPrefs.isUserTokenExpired()){
            //consume call when guest token not expired (valid token)
            return;
        }
        sendIntent(createCommandIntent(100));
    }

    public void loadMoreList(String key){
        Intent intent = createCommandIntent(200);
        intent.putExtra("list_key", key);
        intent.putExtra("type", 0);
        sendIntent(intent);
    }

    public void loadCollections(){
        // Command 300 carries no extras; the factory builds CollectionsTask from the command
        // alone.
        Intent intent = createCommandIntent(300);
        sendIntent(intent);
    }

    public void refreshSearch(String query){
        Intent intent = createCommandIntent(201);
        intent.putExtra("query", query);
        intent.putExtra("type", 1);
        sendIntent(intent);
    }

    public void loadMoreSearch(String query){
        Intent intent = createCommandIntent(201);
        intent.putExtra("query", query);
        intent.putExtra("type", 0);
        sendIntent(intent);
    }

    public void refreshCollection(String collId){
        Intent intent = createCommandIntent(202);
        intent.putExtra("id", collId);
        intent.putExtra("type", 1);
        sendIntent(intent);
    }

    public void loadMoreCollection(String collId){
        Intent intent = createCommandIntent(202);
        intent.putExtra("id", collId);
        intent.putExtra("type", 0);
        sendIntent(intent);
    }
	
	@Subscribe
	public void onApiResponse(ApiResponseEvent event){
		// Events can arrive on a worker thread, since NetworkTask broadcasts from the task's own
		// thread; posting through mainHandler moves delivery to the thread that called attach.
		mainHandler.post(new ApiResponsePoster(this, event));
	}

}
