/*
 * Routes poster clicks by view id. The call-to-action button and the content area report a button
 * click, mark the poster clicked and dismiss it. The close button only dismisses. Clicks on any
 * other id do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Click listener for poster buttons and close button.
 */
class PosterButtonClickListener implements View.OnClickListener {
    
    final BasePosterView poster;
    final PosterCallback callback;
    final PosterDismissListener dismissListener;
    
    PosterButtonClickListener(BasePosterView p, PosterCallback cb, PosterDismissListener dl) {
        poster = p;
        callback = cb;
        dismissListener = dl;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == IdResources.poster_button || viewId == IdResources.poster_content) {
            if (callback != null) {
                callback.onButtonClick();
            }
            // Setting clicked also makes any later notifyImpression call do nothing, because that
            // method checks the same flag.
            poster.clicked = true;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else if (viewId == IdResources.poster_close) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }
}
