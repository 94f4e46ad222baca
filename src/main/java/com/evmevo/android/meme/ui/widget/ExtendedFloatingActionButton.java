/*
 * Extends a floating action button so it can follow the scroll position of an attached list.
 * attachToListView installs a FabScrollListener on the list. That listener reaches this button's
 * private state through the static accessors: it can read the estimated list offset, read and
 * store the last offset seen, and fetch the listener given to setOnScrollListener.
 */
package com.evmevo.android.meme.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.melnykov.fab.FloatingActionButton;

import unnamed.EmptyScrollListener;
import unnamed.FabScrollListener;

public class ExtendedFloatingActionButton extends FloatingActionButton {

	/**
	 * Last list offset, stored by the scroll listener through setLastScrollY.
	 */
	private int scrollY;

	AbsListView listView;
	/**
	 * Starts as an EmptyScrollListener, so getScrollListener has a listener to return before
	 * setOnScrollListener is called.
	 */
	private AbsListView.OnScrollListener scrollListener = new EmptyScrollListener(this);

	public ExtendedFloatingActionButton(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	public ExtendedFloatingActionButton(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ExtendedFloatingActionButton(Context context) {
		super(context);
	}

	// accessors used by the scroll listeners
	public static int setLastScrollY(ExtendedFloatingActionButton button, int scrollY) {
		button.scrollY = scrollY;
		return scrollY;
	}

	public static AbsListView.OnScrollListener getScrollListener(ExtendedFloatingActionButton button) {
		return button.scrollListener;
	}

	public static int getListViewScrollY(ExtendedFloatingActionButton button) {
		return button.getListViewScrollY();
	}

	public static int getLastScrollY(ExtendedFloatingActionButton button) {
		return button.scrollY;
	}

	/**
	 * Estimates the offset from the first visible child and treats every row as that child's
	 * height. For example, first position 3, height 100 and top -40 give 340. With no children the
	 * result is 0. attachToListView must run first, since listView is null until then.
	 */
	private int getListViewScrollY() {
		int scrollY = 0;
		View view = listView.getChildAt(0);
		if (view != null) {
			int top = view.getTop();
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			scrollY = -top + firstVisiblePosition * view.getHeight();
		}
		return scrollY;
	}

	@Override
	public void attachToListView(AbsListView listView) {
		if (listView == null) throw new NullPointerException("AbsListView cannot be null.");
		this.listView = listView;
		this.listView.setOnScrollListener(new FabScrollListener(this));
	}

	public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

}
