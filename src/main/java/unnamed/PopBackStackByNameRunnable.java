package unnamed;

/**
 * Pops the host's back stack to the entry with the stored name, with the stored flags, when run.
 */
class PopBackStackByNameRunnable implements Runnable {
    final ActionHost owner;
    final String name;
    final int flags;

    PopBackStackByNameRunnable(ActionHost owner, String name, int flags) {
        this.owner = owner;
        this.name = name;
        this.flags = flags;
    }

    @Override public void run() {
        this.owner.popBackStack(this.owner.host.getHandler(), name, -1, flags);
    }
}
