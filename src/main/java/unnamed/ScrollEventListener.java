/*
 * Combined touch and scroll listener for a list. Touch moves post scroll-up or scroll-down events
 * through AppController by comparing finger Y between events. Scroll callbacks are relayed to an
 * optional inner listener while an estimated pixel offset is tracked. The touch path and the
 * scroll path share no state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.evmevo.android.meme.post.event.ScrollDownPostListEvent;
import com.evmevo.android.meme.post.event.ScrollUpPostListEvent;

public class ScrollEventListener implements OnTouchListener, OnScrollListener {

    /**
     * -1 means no earlier move in this gesture; ACTION_UP puts it back.
     */
    private float lastTouchY = -1;
    private int lastScrollOffset;
    private boolean scrolling = false;
    private OnScrollListener scrollListener;

    /**
     * Estimates pixels scrolled as rows above times the first child's height, minus that child's
     * top; this holds only when all rows share one height. For example, position 3, height 100 and
     * top -40 give 340. An empty list gives 0.
     */
    private int getScrollOffset(AbsListView view) {
        final View firstView = view.getChildAt(0);

        if (firstView != null) {
            final int rowsAboveHeight = view.getFirstVisiblePosition() * firstView.getHeight();
            return rowsAboveHeight - firstView.getTop();
        }

        return 0;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        int scrollOffset = getScrollOffset(view);
        if (scrollOffset != lastScrollOffset) {
            if (scrollOffset < lastScrollOffset) {
            }
            else if (scrollOffset > lastScrollOffset) {
            }
            lastScrollOffset = scrollOffset;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                final float posY = event.getY();
                if (lastTouchY != -1) {
                    // Uses a 2-pixel dead zone: a finger moving down the screen posts ScrollUp,
                    // and a finger moving up posts ScrollDown. lastTouchY updates on every move,
                    // so steps of 2 pixels or less never post.
                    if (posY > lastTouchY + 2) {
                        AppController.getInstance().post(new ScrollUpPostListEvent());
                    }
                    else if (posY < lastTouchY - 2) {
                        AppController.getInstance().post(new ScrollDownPostListEvent());
                    }
                }
                lastTouchY = posY;
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY = -1;
                break;
        }
        // Returns false so the list still receives the touch and scrolls with it.
        return false;
    }
}
