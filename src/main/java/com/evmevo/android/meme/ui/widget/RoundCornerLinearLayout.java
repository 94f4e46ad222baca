/*
 * Clips what this layout paints in onDraw to a rounded rectangle, using the corner radius from a
 * dimension resource. The path is rebuilt whenever the size changes. The path built at
 * construction uses the width and height the view has at that time.
 */
package com.evmevo.android.meme.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evmevo.android.memeful.R;

public class RoundCornerLinearLayout extends LinearLayout {

	private Path clipPath;
	private int cornerRadius = 0;

	public RoundCornerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundCornerLinearLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		cornerRadius = getResources().getDimensionPixelSize(R.dimen.post_view_round_corner);
		// Software layer so canvas.clipPath takes effect even where hardware-accelerated canvases
		// lack support for it.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		updateClipPath(getWidth(), getHeight());
	}

	private void updateClipPath(int width, int height) {
		clipPath = new Path();
		RectF rect = new RectF(0, 0, width, height);
		clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			// Rebuilds the path only when a dimension actually differs.
			updateClipPath(w, h);
		}
	}
}
