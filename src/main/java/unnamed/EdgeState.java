package unnamed;

/**
 * Edge flags read by ZoomHelper.canPanInDirection. All of them start false.
 */
public class EdgeState
{
	/** Whether the Image is at the left-most position */
	public boolean atLeftEdge;

	/** Whether the Image is at the top-most position */
	public boolean atTopEdge = false;

	/** Whether the Image is at the bottom-most position */
	public boolean atBottomEdge = false;

	/** Whether the Image is at the right-most position */
	public boolean atRightEdge;
}
