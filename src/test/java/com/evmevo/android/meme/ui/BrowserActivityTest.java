/*
 * Builds BrowserActivity from an intent with a "URL" extra and checks that its WebView loads that
 * page. The test then calls the view's WebViewClient callbacks by hand to check that the progress
 * view hides when a page finishes and shows when one starts, and that a followed link loads in the
 * same WebView.
 */
package com.evmevo.android.meme.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evmevo.android.memeful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The in-app browser loads the given page and shows progress only while a page loads. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsTheUrlWithProgress() {
        Intent intent = new Intent().putExtra("URL", "http://www.app-vendor.example/privacy");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.browserWebView);
        View progress = activity.findViewById(R.id.browserProgress);
        // The Robolectric shadow records each loadUrl call without fetching anything, so the last
        // loaded URL shows what the activity asked for.
        assertEquals("http://www.app-vendor.example/privacy", Shadows.shadowOf(webView).getLastLoadedUrl());

        // The shadow never finishes a page on its own, so the finished callback is driven directly
        // to hide the progress view.
        webView.getWebViewClient().onPageFinished(webView, "http://www.app-vendor.example/privacy");
        assertEquals(View.GONE, progress.getVisibility());
        // A link followed inside the page loads in the same view.
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.app-vendor.example/terms");
        // The link's URL is loaded in this WebView rather than handed to another app.
        assertEquals("http://www.app-vendor.example/terms", Shadows.shadowOf(webView).getLastLoadedUrl());
        // A new page start brings the progress view back, so progress follows each load and not
        // just the first.
        webView.getWebViewClient().onPageStarted(webView, "http://www.app-vendor.example/terms", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}
