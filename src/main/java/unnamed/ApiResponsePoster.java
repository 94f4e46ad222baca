/*
 * Runnable that carries one ApiResponseEvent onto the Handler's thread and re-posts it there
 * through the launcher's appController.postMainBroadcast.
 */
package unnamed;

import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;

class ApiResponsePoster implements Runnable {

	final ApiLauncher sender;
    final ApiResponseEvent event;

	ApiResponsePoster(ApiLauncher sender, ApiResponseEvent event){
		this.sender = sender;
		this.event = event;
	}
	
	@Override
	public void run() {
		sender.appController.postMainBroadcast(event);
	}

	
}
