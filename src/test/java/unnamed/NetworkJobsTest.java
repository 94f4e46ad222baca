/*
 * Runs the app's network jobs end to end against a local HTTP server. ApiLauncher and
 * DownloadLauncher ask for services; runStartedServices creates and starts each one as the system
 * would; the test then waits on the buses for what the services post. setUp attaches the launchers
 * to this test's Application, joins the main-broadcast, download and app buses, and drains
 * services that earlier tests queued. The on handler puts every delivered event in one queue,
 * which await polls while idling the main looper. The tests cover guest sign-in and token checks,
 * list paging, search, collections, network and non-JSON failures, raw API requests, remote-config
 * app links and resumable downloads.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evmevo.android.meme.api.APIRequest;
import com.evmevo.android.meme.model.ListConstant;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.otto.RemoteConfigAppLinksImmediateEffectiveChangedEvent;
import com.evmevo.android.meme.otto.api.NetworkErrorEvent;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;
import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;
import com.evmevo.android.remoteconfig.api.model.ApiAppLink;
import com.google.common.eventbus.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The network jobs against the API stand-in on 127.0.0.1: the app's launchers ask for services,
 * the test plays the system and starts them, and the results land in the local store and on the
 * buses.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    private Application app;
    /**
     * Incremented for every started service, so each startCommand call gets a different start id.
     */
    private int startId;
    /** Everything the buses deliver to this test. */
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

    @Subscribe
    public void on(Object event) {
        // Takes any event type, so the queue holds everything from every joined bus; await drops
        // the events of other types it polls on the way.
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        ShareTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
        AppController controller = AppController.getInstance();
        // Each test has a new Application while the singletons stay: launch through this one.
        ApiLauncher.getInstance().attach(app);
        DownloadLauncher.getInstance().attach(app);
        // the responses as the lists get them, moved to the main thread by ApiLauncher
        controller.registerMainBroadcast(this);
        controller.registerDownload(this);
        controller.register(this);
        // what earlier starts asked for is not this test's
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    /** Plays the system: creates and starts each service the app asked for. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws Exception {
        Intent intent;
        // getNextStartedService removes the intent it returns, so the loop also runs services
        // requested while earlier ones start, and it stops only when none is left.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // The launcher's intent names its component, so the service class is loaded by that
            // name through reflection.
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // create then startCommand runs the service's start-up as the system would, with flags
            // 0 and the next start id.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++startId);
        }
    }

    /** Waits for the next event of the type, running the main looper meanwhile. */
    private <T> T await(Class<T> type) throws Exception {
        // Waits up to 10 seconds; before each 20 ms poll the main looper is idled so that results
        // moved to the main thread get delivered.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object e = events.poll(20, TimeUnit.MILLISECONDS);
            if (type.isInstance(e)) {
                return type.cast(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the service the launcher asked for and returns the response it posted. */
    private ApiResponseEvent call() throws Exception {
        runStartedServices();
        return await(ApiResponseEvent.class);
    }

    private int count(String listKey) {
        LocalDataStore store = LocalDataStore.getInstance();
        int n = 0;
        List<PostListItem> page;
        // getItems takes an offset; the loop adds each page's size until a page comes back empty,
        // so two pages of 18 and 4 give 22.
        while (!(page = store.getItems(listKey, n)).isEmpty()) {
            n += page.size();
        }
        return n;
    }

    @Test
    public void guestSignInStoresTheTokenThatLaterRequestsSend() throws Exception {
        // With 0 as the third argument the saved token counts as expired, so
        // signInGuestIfTokenExpired sends a sign-in request.
        SessionPrefs.saveUserToken("old", 1, 0);
        ApiLauncher.getInstance().signInGuestIfTokenExpired();
        ApiResponseEvent auth = call();
        // Command 100 marks the sign-in response; the list, search, collection-post and
        // collections responses below use 200, 201, 202 and 300.
        assertEquals(100, auth.response.command);
        assertTrue(auth.response.success);
        assertFalse(SessionPrefs.isUserTokenExpired());
        // The server checks the token it minted: a good one passes, a forged one is refused.
        ApiLauncher.getInstance().loadCollections();
        assertTrue(call().response.success);
        String token = SessionPrefs.getUserToken();
        // Appending one character forges the token, and the far-off third argument keeps it from
        // counting as expired, so the request goes out with it.
        SessionPrefs.saveUserToken(token + "x", 1, Long.MAX_VALUE / 2);
        ApiLauncher.getInstance().loadCollections();
        ApiResponseEvent refused = call();
        assertFalse(refused.response.success);
        assertNotNull(refused.response.msg);
        // Puts the server-issued token back with the same far-off expiry.
        SessionPrefs.saveUserToken(token, 1, Long.MAX_VALUE / 2);
    }

    @Test
    public void listRefreshesThenPagesToTheEnd() throws Exception {
        ApiLauncher launcher = ApiLauncher.getInstance();
        launcher.refreshList("main");
        ApiResponseEvent first = call();
        assertEquals(200, first.response.command);
        // The first main page holds 18 posts and does not mark the end of the list.
        assertEquals(18, count("main"));
        assertFalse(LocalDataStore.getInstance().hasNoMoreItems("main"));
        launcher.loadMoreList("main");
        call();
        // The second page adds 4 posts, 22 in all, and marks the end.
        assertEquals(22, count("main"));
        assertTrue(LocalDataStore.getInstance().hasNoMoreItems("main"));
        // A refresh starts over with the first page.
        launcher.refreshList("main");
        call();
        // The refresh drops all 22 stored items and keeps only the new first page.
        assertEquals(18, count("main"));
    }

    @Test
    public void searchReplacesTheSearchList() throws Exception {
        ApiLauncher.getInstance().refreshSearch("cat");
        assertEquals(201, call().response.command);
        assertEquals(5, count(ListConstant.KEY_SEARCH));
        ApiLauncher.getInstance().refreshSearch("coffee");
        call();
        // The second search replaces the first, leaving 3 items rather than 5 plus 3.
        assertEquals(3, count(ListConstant.KEY_SEARCH));
        assertTrue(LocalDataStore.getInstance().hasNoMoreItems(ListConstant.KEY_SEARCH));
    }

    @Test
    public void collectionsAndTheirPosts() throws Exception {
        ApiLauncher.getInstance().loadCollections();
        assertEquals(300, call().response.command);
        assertEquals(3, LocalDataStore.getInstance().getCollections().size());
        ApiLauncher.getInstance().refreshCollection("c-cats");
        assertEquals(202, call().response.command);
        // Posts of a collection are stored under the list key built from the collection id.
        assertEquals(5, count(ListConstant.buildCollectionKey("c-cats")));
        // An unknown collection is a 404 with a JSON body: a failed response, not a hang.
        ApiLauncher.getInstance().refreshCollection("none");
        assertFalse(call().response.success);
    }

    @Test
    public void networkErrorPostsTheEventAndTheResponse() throws Exception {
        // The requests read their base URL from this property; nothing listens on port 1, so the
        // connection fails.
        System.setProperty("memeful.base_url", "http://127.0.0.1:1");
        ApiLauncher.getInstance().refreshList("main");
        runStartedServices();
        // A failed connection yields two events: a NetworkErrorEvent and a failed ApiResponseEvent
        // for the list command 200.
        assertNotNull(await(NetworkErrorEvent.class));
        ApiResponseEvent response = await(ApiResponseEvent.class);
        assertEquals(200, response.response.command);
        assertFalse(response.response.success);

        // A proxy's HTML error page is no JSON: the status still makes a failed response.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 502 status with an HTML body, the kind of page a proxy returns.
        proxy.createContext("/", exchange -> {
            byte[] page = "<html>Bad gateway</html>".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        // The server was created on port 0, so the port the system chose is read back to point the
        // API at it.
        System.setProperty("memeful.base_url", "http://127.0.0.1:" + proxy.getAddress().getPort());
        ApiLauncher.getInstance().refreshList("main");
        ApiResponseEvent page = call();
        // The server is stopped as soon as the response is in, with no wait for open exchanges.
        proxy.stop(0);
        assertFalse(page.response.success);
        // The message is the app's fixed text for a failed connection, not anything taken from the
        // HTML.
        assertEquals("Unable to connect at the moment.", page.response.msg);
    }

    @Test
    public void pickerListsAndNon2xxIsAFailure() throws Exception {
        final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<String>();
        // Collects one result per request: the body on success, or "fail".
        APIRequest.APICallback callback = new APIRequest.APICallback() {
            public void onStartRequest() {
            }

            public void onSuccess(String body) {
                results.add(body);
            }

            public void onFail() {
                results.add("fail");
            }

            public void onStopRequest() {
            }
        };
        // The callback comes asynchronously, so each result is taken with a poll that waits up to
        // 10 seconds.
        APIRequest.get(APIRequest.PATH_NEW_MEMES, callback);
        assertTrue(results.poll(10, TimeUnit.SECONDS).contains("Thinking cat"));
        // The server answers this path with a non-2xx status, and the request reports it through
        // onFail.
        APIRequest.get("old", callback);
        assertEquals("fail", results.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void appLinksAreFetchedSignedKeptAndAnnounced() throws Exception {
        // Screens of other test classes may have fetched the same links already: start anew.
        java.lang.reflect.Field instance = RemoteConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The links-changed event comes on the broadcast bus, which setUp does not join.
        AppController.getInstance().registerBroadcast(this);
        RemoteConfigManager.refreshConfigAsync(app, false);
        assertNotNull(await(RemoteConfigAppLinksImmediateEffectiveChangedEvent.class));
        ApiAppLink[] links = RemoteConfigManager.getInstance(app).getAppLinks();
        assertEquals(2, links.length);
        assertEquals("Photo Booth", links[0].title);
        assertEquals("New templates", RemoteConfigManager.getInstance(app).getBroadcasts()[0].title1);
        // The raw response is kept in the remote_config preferences under app_links_response, so
        // it includes the links beyond the two read above.
        assertTrue(app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("app_links_response", "").contains("Sticker Maker"));
    }

    @Test
    public void downloadsAreWrittenWhereTheShareLooksAndAnnounced() throws Exception {
        String image = System.getProperty("memeful.base_url") + "/media/green.png";
        String video = System.getProperty("memeful.base_url") + "/media/loop.mp4";
        // A part left by an earlier try is continued (Range), not fetched again.
        MediaFileCache files = AppController.getInstance().getMediaFileCache();
        // The partial file lies beside the target image path with a .tmp suffix, where the
        // downloader looks for an unfinished download.
        File part = new File(files.getTargetFile(app, image, false).getPath() + ".tmp");
        part.getParentFile().mkdirs();
        // Only the first 100 bytes of the served image are written, so the finished file must be
        // this part plus the rest fetched with Range.
        Files.write(part.toPath(), Arrays.copyOf(Files.readAllBytes(new File("stubs/apiserver/media/green.png").toPath()), 100));
        DownloadLauncher.getInstance().downloadImage(image);
        runStartedServices();
        assertEquals(image, await(DownloadCompleteEvent.class).url);
        DownloadLauncher.getInstance().downloadVideo(video);
        runStartedServices();
        assertEquals(video, await(DownloadCompleteEvent.class).url);
        // Byte-for-byte equality shows that the 100-byte part and the rest were joined without
        // gaps or repeats.
        assertArrayEquals(Files.readAllBytes(new File("stubs/apiserver/media/green.png").toPath()),
                Files.readAllBytes(files.getImageFile(app, image).toPath()));
        // For the video only the file length is compared with the served file.
        assertEquals(new File("stubs/apiserver/media/loop.mp4").length(), files.getVideoFile(app, video).length());
    }
}
