package com.evmevo.android.lib.widget.universalimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.lib.widget.universalimageview.imagetile.ZoomTilingView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.CachePaths;
import unnamed.ItemViewHolder;
import unnamed.MediaItem;
import unnamed.TileProvider;

/**
 * The tiled viewer: a large image is cut into tiles by the tile service and drawn from them; the
 * zooming tile view zooms on double tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UniversalImageViewTest {

    /** Idles the main looper until the condition holds, as the worker threads finish. */
    static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = condition.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void largeImageIsTiledByTheServiceAndDrawn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 600 x 1200: red above, blue below, so two rows of tiles show two colours.
        Bitmap big = Bitmap.createBitmap(600, 1200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(big);
        c.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        c.drawRect(0, 600, 600, 1200, blue);
        File source = new File(app.getCacheDir(), "big.png");
        FileOutputStream out = new FileOutputStream(source);
        big.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        MediaItem item = new MediaItem();
        item.url = "file://" + source.getPath();
        item.tiled = true;
        UniversalImageView view = new UniversalImageView(app);
        view.bind(item);

        // The system's part: the started tile service is created and given its command (the
        // app's start has started other services before it).
        Intent start = await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next != null && next.getComponent().getClassName().equals(UniversalTileService.class.getName()) ? next : null;
        });
        Robolectric.buildService(UniversalTileService.class, start).create().startCommand(0, 1);
        ItemViewHolder holder = UniversalImageView.getViewHolder(view);
        await(() -> holder.tilingView.getVisibility() == View.VISIBLE);
        String cached = ImageLoader.getInstance().getDiskCache().get(item.url).getAbsolutePath();
        assertTrue(new File(CachePaths.tilePathFor(cached, 2, 1)).exists());

        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 300, view.getMeasuredHeight());
        assertEquals(600, holder.tilingView.getHeight());
        Bitmap shot = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        await(() -> {
            shot.eraseColor(Color.WHITE);
            holder.tilingView.draw(new Canvas(shot));
            // Tiles are JPEG, so the colours come back within a step or two.
            int top = shot.getPixel(150, 100);
            int bottom = shot.getPixel(150, 500);
            return Color.red(top) > 240 && Color.blue(top) < 16 && Color.blue(bottom) > 240 && Color.red(bottom) < 16;
        });
    }

    @Test
    public void doubleTapZoomsTheTiles() {
        Bitmap red = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(88, 512, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        Activity activity = Robolectric.setupActivity(Activity.class);
        ZoomTilingView view = new ZoomTilingView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(300, 300));
        // 600 px wide: the second column of tiles is blue.
        view.setTileProvider(new TileProvider(600, 1200, 512, 512) {
            public Bitmap getTile(int row, int col) {
                return col == 0 ? red : blue;
            }

            public Bitmap getSampledTile(int row, int col, int inSampleSize) {
                return getTile(row, col);
            }

            public Bitmap getThumbnail(int row, int col) {
                return null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // At the view's width the blue column shows at the right edge.
        assertEquals(Color.BLUE, shot.getPixel(290, 10));

        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 150, 150, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 150, 150, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.draw(new Canvas(shot));
        // Twice as big around the tap, the blue column is pushed out of view.
        assertEquals(Color.RED, shot.getPixel(290, 10));
    }
}
