/*
 * A pair of callbacks that GestureHandler invokes, if a listener is set, when a pinch starts and
 * when it ends.
 */
package unnamed;

public interface ZoomListener
{
	public void onScaleBegin();

	public void onScaleEnd();
}
