package com.evmevo.android.meme.otto.download;

public class DownloadCompleteEvent {
    public String url;
    /**
     * url, the address the media was downloaded from, is stored as given, with no check here.
     */
    public DownloadCompleteEvent(String url) {
        this.url = url;
    }
}
