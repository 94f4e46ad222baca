/*
 * Progress notifier that records the URL it reports for.
 */
package unnamed;

public class UrlProgressNotifier extends ProgressNotifier {
	protected String url;

	UrlProgressNotifier(String url, DownloadProgressListener listener) {
		super(listener);
		this.url = url;
	}
}
