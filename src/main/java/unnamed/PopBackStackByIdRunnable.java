package unnamed;

/**
 * Pops the host's back stack to the entry with the stored id, with the stored flags, when run.
 */
class PopBackStackByIdRunnable implements Runnable {
    final ActionHost owner;
    final int id;
    final int flags;

    PopBackStackByIdRunnable(ActionHost owner, int id, int flags) {
        this.owner = owner;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public void run() {
        owner.popBackStack(owner.host.getHandler(), null, this.id, flags);
    }
}
