/*
 * Posted 200 ms after the head leaves the closer. Nulling pendingMove ends retargeting, so later
 * drag events move the window directly.
 */
package unnamed;

class ClearPendingMoveRunnable implements Runnable {

    final ChatHeadTouchListener touchListener;

    ClearPendingMoveRunnable(ChatHeadTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        touchListener.pendingMove = null;
    }
}
