package com.evmevo.android.lib.widget.universalimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evmevo.android.lib.widget.universalimageview.imagetile.TilingView;
import com.evmevo.android.memeful.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

import unnamed.CachePaths;
import unnamed.FileTileProvider;
import unnamed.ItemViewHolder;
import unnamed.MediaItem;
import unnamed.MediaType;
import unnamed.Mp4ImageListener;
import unnamed.ProgressImageListener;
import unnamed.ProgressUpdateListener;
import unnamed.ViewHideRunnable;
import unnamed.WeakViewReadyListener;

/**
 * Shows one MediaItem: its thumbnail with progress and, for a tiled item, the full image cut into
 * tiles by UniversalTileService and drawn tile by tile. An item with a zoomListener gets the
 * zooming tile view (double tap, pinch, pan). An animated item shows its
 * still in a loading state until the still for its current MP4 URI is in.
 */
public class UniversalImageView extends FrameLayout implements View.OnClickListener {
    public static final int TILE_WIDTH = 512;
    public static final int TILE_HEIGHT = 512;

    private final ItemViewHolder holder;
    private MediaItem item;

    public UniversalImageView(Context context) {
        this(context, null);
    }

    public UniversalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.universal_image_view, this);
        holder = new ItemViewHolder(this, null);
        holder.bindViews(this);
        holder.setClickListeners(this);
    }

    public static ItemViewHolder getViewHolder(UniversalImageView view) {
        return view.holder;
    }

    /**
     * While an animated item loads its cover is hidden; afterwards the cover shows over the still.
     */
    public static void setLoadingState(UniversalImageView view, boolean loading) {
        view.holder.playerCover.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * The tiles of the shown item are cut (or the cut failed): shows them if they are all there.
     */
    public static void onTileReady(UniversalImageView view) {
        MediaItem item = view.item;
        File file = item == null ? null : ImageLoader.getInstance().getDiskCache().get(item.url);
        if (file == null || !new File(CachePaths.donePathFor(file.getAbsolutePath())).exists()) {
            return;
        }
        if (item.tileSource == null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            item.tileSource = new FileTileProvider(item.url, bounds.outWidth, bounds.outHeight);
        }
        TilingView tiles = view.holder.tilingView;
        if (item.zoomListener != null) {
            view.holder.zoomTilingView.setScaleListener(item.zoomListener);
            tiles = view.holder.zoomTilingView;
        }
        tiles.setTileProvider(item.tileSource);
        tiles.setVisibility(View.VISIBLE);
        // The still under the tiles goes once they are on screen.
        view.post(new ViewHideRunnable(view));
    }

    /**
     * Shows item: its thumbnail (or the image itself) at once with progress, then its tiles when
     * the item is tiled.
     */
    public void bind(MediaItem item) {
        this.item = item;
        holder.asyncImage.setVisibility(View.VISIBLE);
        holder.tilingView.setVisibility(View.GONE);
        holder.zoomTilingView.setVisibility(View.GONE);
        holder.playerCover.setVisibility(View.GONE);
        holder.badge.setVisibility(item.type == MediaType.ANIMATED ? View.VISIBLE : View.GONE);

        ProgressImageListener listener;
        if (item.type == MediaType.ANIMATED) {
            setLoadingState(this, true);
            listener = new Mp4ImageListener(holder, item.url, this, item, null);
        } else {
            listener = new ProgressImageListener(holder, this, item, null);
        }
        String still = item.thumbnailUrl != null ? item.thumbnailUrl : item.url;
        ProgressUpdateListener progress = new ProgressUpdateListener(holder, item, null);
        ImageLoader.getInstance().displayImage(still, holder.asyncImage, null, listener, progress::onProgress);

        if (item.tiled && item.type == MediaType.IMAGE) {
            ImageLoader.getInstance().loadImage(item.url, new TileRequest(item));
        }
        if (item.bindListener != null) {
            item.bindListener.onBind(this, item, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (item != null && item.clickListener != null) {
            item.clickListener.onAction(v, item, this);
        }
    }

    /**
     * Once the full image is in the disk cache, has its tiles cut, or shows the ones cut before.
     */
    private class TileRequest extends SimpleImageLoadingListener {
        final MediaItem requested;

        TileRequest(MediaItem requested) {
            this.requested = requested;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
            if (item != requested || file == null) {
                return;
            }
            String path = file.getAbsolutePath();
            if (new File(CachePaths.donePathFor(path)).exists()) {
                onTileReady(UniversalImageView.this);
            } else {
                UniversalTileService.requestTiles(getContext(), path, new WeakViewReadyListener(UniversalImageView.this, null));
            }
        }
    }
}
