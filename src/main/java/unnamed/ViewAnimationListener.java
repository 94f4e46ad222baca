/*
 * Wraps an animation listener for a view. At start it asks ActionHost whether to use a hardware
 * layer and, if so, posts runnables to the view at start and at end. Every callback is then
 * forwarded to the wrapped listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener implements Animation.AnimationListener {
	
	private Animation.AnimationListener listener = null;
	private boolean usesHardwareLayer = false;
	View view = null;
	
	public ViewAnimationListener(View view, Animation animation) {
		// With a null view or animation nothing is stored, so this listener only forwards, and
		// with this constructor it does nothing.
		if ((view != null) && (animation != null))
			this.view = view;
	}

	public ViewAnimationListener(View view, Animation animation, Animation.AnimationListener listener) {
		if ((view != null) && (animation != null)) {
			this.listener = listener;
			this.view = view;
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The flag set in onAnimationStart means the end runnable is posted only after a start
		// runnable was.
		if ((view != null) && (usesHardwareLayer)) {
			view.post(new ReleaseRunnable(this));
		}
			
		if (listener != null)
			listener.onAnimationEnd(animation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if (listener != null)
			listener.onAnimationRepeat(animation);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (view != null) {
			usesHardwareLayer = ActionHost.shouldUseHardwareLayer(view, animation);
			if (usesHardwareLayer) { 
				view.post(new HardwareLayerRunnable(this));
			}
		}
			
		if (listener != null)
			listener.onAnimationStart(animation);
	}
}
