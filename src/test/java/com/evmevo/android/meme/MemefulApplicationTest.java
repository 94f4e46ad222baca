package com.evmevo.android.meme;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: the manifest's Application configures the image loader. */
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
}
