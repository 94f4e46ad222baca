package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.service.ChatHeadService;

/**
 * Any click on the attached view closes the chat head.
 */
public class ChatHeadClickListener implements View.OnClickListener {

    final ChatHeadService service;

    public ChatHeadClickListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        ChatHeadService.triggerClose(service);
    }
}
