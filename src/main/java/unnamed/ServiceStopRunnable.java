/*
 * Runs a task, then stops the tile service if it still exists. The service is held weakly, so a
 * queued runnable does not keep it alive. If the task throws, stopSelf is not reached.
 */
package unnamed;

import com.evmevo.android.lib.widget.universalimageview.UniversalTileService;

import java.lang.ref.WeakReference;

public class ServiceStopRunnable implements Runnable {

    private WeakReference<UniversalTileService> serviceRef;
    private Runnable task;

    private ServiceStopRunnable(UniversalTileService service, Runnable task) {
        this.serviceRef = new WeakReference<UniversalTileService>(service);
        this.task = task;
    }

    /**
     * Only the service and task are kept.
     */
    public ServiceStopRunnable(UniversalTileService service, Runnable task, TileServiceAccess marker) {
        this(service, task);
    }

    @Override
    public void run() {
        this.task.run();

        UniversalTileService service = serviceRef.get();
        if (service != null) {
            service.stopSelf();
        }
    }
}
