package com.evmevo.android.meme;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.AppController;

/**
 * Application Class
 * This is the entry point of app
 */
public class MemefulApplication extends Application {

    /**
     * initiate all image loader's config and put it to Image Loader's
     */
    private void initImageLoader(Context context) {
        // Any display call that passes no options of its own caches the image both in memory and
        // on disk.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The memory cache holds at most 4 * 1024 * 1024 = 4,194,304 bytes. The disk cache holds
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LruMemoryCache(4 * 1024 * 1024))
                .diskCacheSize(50 * 1024 * 1024)
                .threadPoolSize(100)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();

        // This runs from onCreate, so the loader is configured before any activity of the process
        // starts.
        imageLoader.init(config);

    }

    /**
     * create applicaiton class, initiate image loader, then start the app's services (the
     * content provider can be asked before any activity starts)
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initImageLoader(this);
        AppController.getInstance().start(this);
    }
}
