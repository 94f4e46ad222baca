/*
 * Deferred shutdown for the chat head: run through the service handler after a release on the
 * closer, it closes the panel and then stops the service.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

class ChatHeadStopRunnable implements Runnable {

    final ChatHeadTouchListener touchListener;

    ChatHeadStopRunnable(ChatHeadTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        ChatHeadService.triggerClose(touchListener.service);
        touchListener.service.stopSelf();
    }
}
