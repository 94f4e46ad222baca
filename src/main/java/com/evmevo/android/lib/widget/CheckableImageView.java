/*
 * An ImageView with a checked flag that adds android's state_checked to its drawable state.
 * State-list drawables and backgrounds can therefore show checked and unchecked looks; toggle()
 * and setChecked() both route through the same change check.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class CheckableImageView extends ImageView implements Checkable {
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;

	public CheckableImageView(final Context context) {
		super(context, null);
	}

	public CheckableImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(final int extraSpace) {
		// One extra slot is requested so that mergeDrawableStates has room for the single checked
		// state.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}

		return drawableState;
	}

	@Override
	public void setChecked(final boolean checked) {
		// The drawable state is refreshed only when the value actually changes.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
