package unnamed;

/**
 * Replays a deferred action on the host's handler with the stored name and flags.
 */
class DelayedPostRunnable implements Runnable {
    final ActionHost owner;
    final String name;
    final int flags;

    DelayedPostRunnable(ActionHost owner, String name, int flags) {
        this.owner = owner;
        this.name = name;
        this.flags = flags;
    }

    @Override public void run() {
        this.owner.popBackStack(this.owner.host.getHandler(), name, -1, flags);
    }
}
