package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.evmevo.android.meme.model.Post;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Post media in a list row, from the API stand-in: the thumbnail loads with progress into the
 * row's own image view, and a video post's loop is downloaded with progress, played while the row
 * shows and reset when it hides.
 */
@RunWith(RobolectricTestRunner.class)
public class PostMediaTest {
    private static String media;
    private Application app;
    private PostImageRenderer renderer;

    @Before
    public void setUp() throws Exception {
        if (media == null) {
            media = "http://127.0.0.1:" + ApiServer.start(0) + "/media/";
        }
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive each test's Application: start the loader on this one.
        AppController.getInstance().appContext = app;
        AppController.getInstance().getMediaFileCache().attach(app);
        MediaLoader.getInstance().init();
        renderer = new PostImageRenderer("list");
        renderer.setContext(Robolectric.setupActivity(FragmentActivity.class));
    }

    static void await(BooleanSupplier condition) throws Exception {
        ShareTestSupport.await(condition);
        assertEquals(true, condition.getAsBoolean());
    }

    private PostItemViewModel post(int type, String image, String loop) {
        Post post = new Post();
        post.setPostId(image);
        post.setType(type);
        post.setLiked(false);
        post.setTags("[]");
        post.setPhoto("{\"thumbnail_700w\":{\"url\":\"" + media + image + "\",\"width\":700,\"height\":500}"
                + (loop == null ? "" : ",\"thumbnail_700wvloop\":{\"url\":\"" + media + loop + "\"}") + "}");
        PostListItem item = new PostListItem();
        item.setPost(post);
        return new PostItemViewModel(item);
    }

    @Test
    public void thumbnailLoadsIntoTheRowWithProgress() throws Exception {
        View row = renderer.getView(0, null, null, post(1, "red.png", null));
        ImageView image = row.findViewById(R.id.image);
        ProgressBar bar = row.findViewById(R.id.progress_bar);
        await(() -> image.getDrawable() != null);
        // The bar followed the download to its end, then went away.
        assertEquals(100, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void videoLoopIsDownloadedThenPlayedAndReset() throws Exception {
        PostItemViewModel model = post(2, "blue.png", "loop.mp4");
        View row = renderer.getView(0, null, null, model);
        VideoView video = row.findViewById(R.id.mp4_view);
        ImageView image = row.findViewById(R.id.image);
        ProgressBar bar = row.findViewById(R.id.progress_bar);
        MediaFileCache cache = AppController.getInstance().getMediaFileCache();
        // The file is there before the main thread hears of the end: the bar, still gone from the
        // start, is only done at 100 and gone again.
        await(() -> cache.videoFileExists(app, model.getThumbnailLoopUrl()) && bar.getProgress() == 100
                && bar.getVisibility() == View.GONE);
        File loop = cache.getVideoFile(app, model.getThumbnailLoopUrl());
        assertEquals(new File("stubs/apiserver/media/loop.mp4").length(), loop.length());

        renderer.onItemVisible(row, 0, model);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowVideoView player = shadowOf(video);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(loop.getPath(), player.getVideoPath());
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, image.getVisibility());

        renderer.onItemHidden(row, 0, model);
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
