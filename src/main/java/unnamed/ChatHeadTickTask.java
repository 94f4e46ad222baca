/*
 * Timer-thread half of the periodic tick: each run posts a ChatHeadTickRunnable through the chat
 * head view, so the foreground check runs on the UI thread.
 */
package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

import java.util.TimerTask;

public class ChatHeadTickTask extends TimerTask {

    final ChatHeadService service;

    public ChatHeadTickTask(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ChatHeadService.getChatHead(service).post(new ChatHeadTickRunnable(this));
    }
}
