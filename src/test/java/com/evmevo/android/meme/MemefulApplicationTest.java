package com.evmevo.android.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppController;

/** The process start: the manifest's Application configures the image loader and starts the services. */
@RunWith(RobolectricTestRunner.class)
public class MemefulApplicationTest {

    @Test
    public void startLeavesImageLoaderConfigured() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MemefulApplication);
        ImageLoader loader = ImageLoader.getInstance();
        assertTrue(loader.isInited());
        // The default options cache both in memory and on disk; the memory cache is the 4 MB LRU.
        assertTrue(loader.getMemoryCache() instanceof
                com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache);
        assertTrue(loader.getMemoryCache().toString().contains("maxSize=4194304"));
    }

    @Test
    public void startLeavesServicesStartedWithDatabaseOpen() {
        AppController services = AppController.getInstance();
        assertNotNull(services.getChatHeadManager());
        assertNotNull(services.getImageLoader());
        assertNotNull(services.getDownloadManager());
        // The store answers from its open database.
        services.getCollectionRepository().putOption("k", "v");
        assertEquals(0, services.getCollectionRepository().getItems("none", 0).size());
    }
}
