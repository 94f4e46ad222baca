package unnamed;

/**
 * Task that auto-dismisses the poster after a configured delay.
 */
class AutoDismissTask implements Runnable {

    final BasePosterView poster;
    
    AutoDismissTask(BasePosterView p) {
        poster = p;
    }
    
    @Override
    public void run() {
        // Goes through dismiss(), so it does nothing once that has already run.
        poster.dismiss();
    }
}
