package com.evmevo.android.meme.otto.download;

public class DownloadCompleteEvent {
    public String filePath;
    /**
     * filePath is stored as given, with no existence check here.
     */
    public DownloadCompleteEvent(String filePath) {
        this.filePath = filePath;
    }
}
