/*
 * An EditText that passes the Back key and the keyboard's done action to callbacks set by its
 * owner. Back is caught in onKeyPreIme, before the soft keyboard acts on it. The done action goes
 * through a DoneActionListener, which is installed at construction and given this view, so it can
 * read the callback through the static accessor.
 */
package com.evmevo.android.meme.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import unnamed.ActionCallback;
import unnamed.DoneActionListener;
import unnamed.SimpleCallback;

public class KBAwareEditText extends EditText {

	private SimpleCallback backPressedListener;
	private ActionCallback donePressedListener;

	public KBAwareEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public KBAwareEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public KBAwareEditText(Context context) {
		super(context);
		init();
	}

	// accessor used by the editor action listener
	public static ActionCallback getDonePressedListener(KBAwareEditText editText) {
		return editText.donePressedListener;
	}

	private void init() {
		setOnEditorActionListener(new DoneActionListener(this));
	}

	public SimpleCallback getBackPressedListener() {
		return backPressedListener;
	}

	public ActionCallback getDonePressedListener() {
		return donePressedListener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Acts only on key release, so one press fires the callback once. Returning false leaves
		// the event unconsumed, so the keyboard still handles Back.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (backPressedListener != null) backPressedListener.call();
			return false;
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public void setBackPressedListener(SimpleCallback backPressedListener) {
		this.backPressedListener = backPressedListener;
	}

	public void setDonePressedListener(ActionCallback donePressedListener) {
		this.donePressedListener = donePressedListener;
	}

}
