/*
 * Runnable, so it can be posted to a thread or handler, that shows a short toast asking the user
 * to check the network, using the activity's context.
 */
package unnamed;

import android.widget.Toast;

import com.evmevo.android.meme.NavActivity;

public class NetworkErrorToast implements Runnable
{
	final NavActivity activity;

	public NetworkErrorToast(NavActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public void run()
	{
		Toast.makeText(activity.mContext, "Please check your network.", Toast.LENGTH_SHORT).show();
	}
}
