/*
 * Shows the progress view while the WebView is loading a page and hides it again when the page
 * finishes. Links are opened in the same WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmevo.android.meme.ui.BrowserActivity;

public class BrowserWebViewClient
        extends WebViewClient {

    final BrowserActivity activity;
    final View progressView;

    public BrowserWebViewClient(BrowserActivity activity, View progressBar) {
        this.activity = activity;
        this.progressView = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // The url has already been loaded into this WebView by the line above, so navigation stays
        // inside it instead of going to another app.
        return false;
    }
}
