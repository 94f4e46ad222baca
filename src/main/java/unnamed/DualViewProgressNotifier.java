/*
 * Progress notifier bound to a URL and two views, each held weakly so that a pending download does
 * not keep them from being collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class DualViewProgressNotifier extends ProgressNotifier {
	protected String url;
	protected WeakReference<View> firstView;
	protected WeakReference<View> secondView;

	DualViewProgressNotifier(String url, View firstView, View secondView, DownloadProgressListener listener) {
		super(listener);
		this.url = url;
		this.firstView = new WeakReference<View>(firstView);
		this.secondView = new WeakReference<View>(secondView);
	}
}
