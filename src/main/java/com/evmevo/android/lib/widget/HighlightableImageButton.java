package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button with a highlighted state: the like button of a liked post, the search back
 * button while the search field has focus. The state shows as android:state_checked, so selector
 * drawables pick their highlighted image with it.
 */
public class HighlightableImageButton extends ImageButton {
	private static final int[] HIGHLIGHTED_STATE_SET = { android.R.attr.state_checked };

	private boolean highlighted;

	public HighlightableImageButton(Context context) {
		super(context);
	}

	public HighlightableImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HighlightableImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		// The drawable state is refreshed only when the value actually changes.
		if (this.highlighted != highlighted) {
			this.highlighted = highlighted;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot so merging the highlighted state cannot overflow the array.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (highlighted) {
			mergeDrawableStates(drawableState, HIGHLIGHTED_STATE_SET);
		}
		return drawableState;
	}
}
