/*
 * A DrawerLayout that tracks how far each touch gesture has moved. From the down event on, it sums
 * the absolute horizontal and vertical movement. While the vertical total exceeds the horizontal
 * one, it declines to intercept, so children keep mostly vertical drags. In every other case
 * DrawerLayout decides.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ExtendedDrawerLayout extends DrawerLayout {

	private float totalDx;
	private float totalDy;
	private float lastX;
	private float lastY;

	public ExtendedDrawerLayout(Context context) {
		super(context);
	}

	public ExtendedDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendedDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float currentX = 0.0f;
		float currentY = 0.0f;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The totals are reset at every down, so they cover only the current gesture.
				totalDy = 0.0f;
				totalDx = 0.0f;
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				currentY = event.getY();
				// Absolute steps are summed, so back-and-forth motion adds up instead of
				// cancelling. For example, moves of (+10, +2) and (-10, +3) give totalDx 20 and
				// totalDy 5, so the gesture is not treated as vertical.
				totalDx += Math.abs(currentX - lastX);
				totalDy += Math.abs(currentY - lastY);
				lastX = currentX;
				lastY = currentY;
				// Leave mostly vertical gestures to the children.
				if (totalDy > totalDx) {
					return false;
				}
				break;
			default:
				break;
		}
		// Down events, other actions and moves that are not mainly vertical all go to
		// DrawerLayout's own interception.
		return super.onInterceptTouchEvent(event);
	}
}
