package com.evmevo.android.lib.widget.universalimageview.imagetile;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import unnamed.TileProvider;
import unnamed.ZoomHelper;
import unnamed.ZoomListener;

/**
 * Tiling view that zooms: the image starts at the view's width and zooms on double tap and pinch,
 * pans and flings, all through the zoom helper's matrix.
 */
public class ZoomTilingView extends TilingView {
    private final ZoomHelper zoomHelper;

    public ZoomTilingView(Context context) {
        this(context, null);
    }

    public ZoomTilingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomHelper = new ZoomHelper(this);
    }

    public void setScaleListener(ZoomListener listener) {
        zoomHelper.setScaleListener(listener);
    }

    @Override
    public void setTileProvider(TileProvider provider) {
        super.setTileProvider(provider);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Starts the image over at the view's width, as big as the view now is. */
    private void fit() {
        if (provider != null && getWidth() > 0) {
            zoomHelper.updateLayout(getWidth(), getHeight(), provider.getWidth(), provider.getHeight(), 0);
            zoomHelper.getBaseRect().set(0, 0, provider.getWidth(), provider.getHeight());
        }
    }

    @Override
    protected Matrix getTileMatrix() {
        // Keeps the image centred, or flush with the view's edges, after each pan or zoom step.
        zoomHelper.refreshMatrix();
        return zoomHelper.getMatrix();
    }
}
