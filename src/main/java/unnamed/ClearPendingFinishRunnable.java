package unnamed;

import com.evmevo.android.meme.ui.service.ChatHeadService;

/**
 * Clears the pending-finish flag of the AppController's LocalDataStore. Does nothing when the
 * store is null.
 */
public class ClearPendingFinishRunnable implements Runnable {

    final ChatHeadService service;

    public ClearPendingFinishRunnable(ChatHeadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        final LocalDataStore ds = ChatHeadService.getAppController(service).getCollectionRepository();

        if (ds != null) {
            ds.setPendingFinish(false);
        }
    }
}
