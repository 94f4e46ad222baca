package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.service.ChatHeadService;

/**
 * A click on the closer closes the panel, as ChatHeadService.triggerClose does.
 */
public class CloserClickListener implements View.OnClickListener {

    final ChatHeadService service;

    public CloserClickListener(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        ChatHeadService.triggerClose(service);
    }
}
