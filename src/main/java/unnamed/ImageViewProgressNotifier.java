/*
 * Progress notifier bound to a URL and an image view, held weakly so that the notifier does not
 * keep the view alive.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageViewProgressNotifier extends ProgressNotifier {
	protected String url;
	protected WeakReference<ImageView> imageView;

	ImageViewProgressNotifier(String url, ImageView imageView, DownloadProgressListener listener) {
		super(listener);
		this.url = url;
		this.imageView = new WeakReference<ImageView>(imageView);
	}
}
