/*
 * Main-thread half of the periodic tick: ChatHeadTickTask posts it onto the chat head view, and it
 * asks the service to run its foreground check.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

class ChatHeadTickRunnable implements Runnable {

    final ChatHeadTickTask task;

    ChatHeadTickRunnable(ChatHeadTickTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ChatHeadService.triggerForegroundCheck(task.service);
    }
}
