package com.evmevo.android.meme.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.evmevo.android.memeful.R;

import unnamed.BrowserWebViewClient;

/**
 * In-app browser for when no browser takes a custom tab: shows the page of the "URL" extra, with
 * a progress view while it loads, and keeps every link inside.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        WebView webView = (WebView) findViewById(R.id.browserWebView);
        webView.setWebViewClient(new BrowserWebViewClient(this, findViewById(R.id.browserProgress)));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
