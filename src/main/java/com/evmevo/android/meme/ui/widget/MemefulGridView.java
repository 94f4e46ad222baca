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
		// Resets the column layout before the position is stored and selected, so the next layout
		// fills the columns from that position.
		onSizeChanged(getWidth(), getHeight());
		this.mSyncPosition = position;
		setSelection(position);
	}

}
