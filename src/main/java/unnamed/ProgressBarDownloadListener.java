package unnamed;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows a download's progress on a row's progress bar and hides the bar when it ends. The bar is
 * tagged with the URL, so a recycled row's bar ignores a download it no longer shows.
 */
public class ProgressBarDownloadListener implements DownloadProgressListener {
    private final String url;
    private final ProgressBar bar;

    public ProgressBarDownloadListener(String url, ProgressBar bar) {
        this.url = url;
        this.bar = bar;
        bar.setTag(url);
    }

    @Override
    public void onProgress(long downloaded, long total) {
        if (url.equals(bar.getTag()) && total > 0) {
            bar.setVisibility(View.VISIBLE);
            bar.setIndeterminate(false);
            bar.setMax(100);
            bar.setProgress((int) (downloaded * 100 / total));
        }
    }

    @Override
    public void onFinished() {
        if (url.equals(bar.getTag())) {
            bar.setVisibility(View.GONE);
        }
    }
}
