/*
 * Checks that the floating banner renderer, with the static Facebook flag on, reports a load
 * failure on the app bus and turns the flag off. Rendering again with the failed view as the
 * recycled row then yields a publisher banner that loads and posts a loaded event. AdEvents
 * records both event types in arrival order; idling the main looper after each getView lets the
 * posted results reach it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmevo.android.meme.otto.AdLoadErrorEvent;
import com.evmevo.android.meme.otto.AdLoadedEvent;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.common.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The floating banner: Audience Network first, the publisher banner after its error. */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdRendererTest {

    public static class AdEvents {
        final List<Object> got = new ArrayList<Object>();

        @Subscribe
        public void onError(AdLoadErrorEvent event) {
            got.add(event);
        }

        @Subscribe
        public void onLoaded(AdLoadedEvent event) {
            got.add(event);
        }
    }

    @Test
    public void audienceNetworkErrorFallsBackToLoadedPublisherBanner() {
        AdEvents events = new AdEvents();
        AppController.getInstance().register(events);
        // The failure clears this static flag, so it is set here to start from the first ad source
        // whatever earlier tests left.
        FacebookAdRenderer.useFacebookAds = true;
        FacebookAdRenderer renderer = new FacebookAdRenderer();
        renderer.setContext(RuntimeEnvironment.getApplication());

        // A null convertView makes the renderer build a new row; the error arrives only once the
        // main looper runs.
        View first = renderer.getView(0, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.got.get(0) instanceof AdLoadErrorEvent);
        assertFalse(FacebookAdRenderer.useFacebookAds);

        // What NavActivity does on the error: it renders the banner again. A recycled Audience
        // Network row is replaced too.
        View second = renderer.getView(0, first, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second instanceof PublisherAdView);
        // One child in the publisher view shows that the banner itself was added.
        assertEquals(1, ((PublisherAdView) second).getChildCount());
        assertTrue(events.got.get(1) instanceof AdLoadedEvent);
        // Unregistering stops this collector from receiving ad events posted by later tests.
        AppController.getInstance().unregister(events);
    }
}
