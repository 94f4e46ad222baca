package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Each intent targets one service class and carries an int "command" extra. Intents are built and
 * started with the attached context, so attach must run first.
 */
public class ServiceLauncher {

	protected AppController bus;
	private Context context;

	public ServiceLauncher() {
        bus = AppController.getInstance();
	}
	
	protected Intent createServiceIntent(Class<?> clazz, int command){
		Intent i = new Intent(context, clazz);
		i.putExtra("command", command);
		return i;
	}
	
	public void attach(Context context){
		this.context = context;
		bus.registerBroadcast(this);
	}
	
	protected void sendIntent(Intent intent){
		context.startService(intent);
	}
}
