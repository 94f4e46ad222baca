package unnamed;

/**
 * Replays a deferred action on the host's handler with the stored string and int.
 */
class DelayedPostRunnable implements Runnable {
    final ActionHost owner;
    final String obj;
    final int i;

    DelayedPostRunnable(ActionHost owner, String obj, int i) {
        this.owner = owner;
        this.obj = obj;
        this.i = i;
    }

    @Override public void run() {
        this.owner.performAction(this.owner.host.getHandler(), obj, -1, i);
    }
}
