package com.evmevo.android.meme.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;

/**
 * Staggered grid that can jump straight to a position.
 */
public class MemefulGridView extends StaggeredGridView {

	public MemefulGridView(Context context) {
		super(context);
	}

	public MemefulGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MemefulGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPosition(int position) {
		// Runs before the position is stored and selected.
		onSizeChanged(getWidth(), getHeight());
		this.mSyncPosition = position;
		setSelection(position);
	}

	/**
	 * These two always throw AbstractMethodError, so nothing may call them. The grid's own
	 * fillGap, which scrolling runs, is left to the grid.
	 */
	protected int findMotionRow(int y) {
		throw new AbstractMethodError();
	}

	protected void setSelectionInt(int position) {
		throw new AbstractMethodError();
	}

}
