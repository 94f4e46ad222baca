/*
 * Base for the launchers: it keeps the Context given to attach, builds explicit service intents
 * tagged with a "command" extra, and starts them. attach must come before createServiceIntent and
 * sendIntent, since both use the stored Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ServiceLauncher {

	protected AppController appController;
	private Context context;

	public ServiceLauncher() {
        appController = AppController.getInstance();
	}
	
	protected Intent createServiceIntent(Class<?> clazz, int command){
		Intent i = new Intent(context, clazz);
		i.putExtra("command", command);
		return i;
	}
	
	public void attach(Context context){
		this.context = context;
		appController.registerBroadcast(this);
	}
	
	protected void sendIntent(Intent intent){
		context.startService(intent);
	}
}
