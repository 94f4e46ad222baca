package com.evmevo.android.lib.widget.universalimageview.imagetile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TileProvider;

/**
 * Draws a large image tile by tile from a TileProvider: the whole image at the view's width, the
 * view as tall as the image's ratio makes it within the room it is given. Only the tiles in
 * view are read; a tile still being read is drawn on a later pass.
 */
public class TilingView extends View {
    protected TileProvider provider;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix fitMatrix = new Matrix();
    private final RectF tileRect = new RectF();
    private final Rect clip = new Rect();

    public TilingView(Context context) {
        super(context);
    }

    public TilingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTileProvider(TileProvider provider) {
        this.provider = provider;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (provider == null || provider.getWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((long) width * provider.getHeight() / provider.getWidth());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * Maps the image's pixels onto the view: the whole image at the view's width.
     */
    protected Matrix getTileMatrix() {
        float scale = getWidth() / (float) provider.getWidth();
        fitMatrix.setScale(scale, scale);
        return fitMatrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (provider == null || provider.getWidth() == 0) {
            return;
        }
        boolean missing = false;
        int tileWidth = provider.getTileWidth();
        int tileHeight = provider.getTileHeight();
        int save = canvas.save();
        canvas.concat(getTileMatrix());
        // The clip is now in image pixels, so it tells which tiles are in view.
        canvas.getClipBounds(clip);
        for (int row = 0; row < provider.getRowCount(); row++) {
            for (int col = 0; col < provider.getColumnCount(); col++) {
                tileRect.set(col * tileWidth, row * tileHeight,
                        Math.min(provider.getWidth(), (col + 1) * tileWidth),
                        Math.min(provider.getHeight(), (row + 1) * tileHeight));
                if (!tileRect.intersects(clip.left, clip.top, clip.right, clip.bottom)) {
                    continue;
                }
                Bitmap tile = provider.getTile(row, col);
                if (tile == null) {
                    missing = true;
                } else {
                    canvas.drawBitmap(tile, null, tileRect, paint);
                }
            }
        }
        canvas.restoreToCount(save);
        // Tiles not in memory yet are being read in the background; draw again to show them.
        if (missing) {
            postInvalidateDelayed(100);
        }
    }
}
