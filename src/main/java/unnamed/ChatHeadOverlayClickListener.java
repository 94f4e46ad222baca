/*
 * Links a view's clicks to one ChatHeadService, keeping the service given at construction for the
 * static close call.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.service.ChatHeadService;

/**
 * Any click on the attached view calls triggerClose.
 */
public class ChatHeadOverlayClickListener implements View.OnClickListener {

    final ChatHeadService service;

    public ChatHeadOverlayClickListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The static call is handed the stored service as its target.
        ChatHeadService.triggerClose(service);
    }
}
