package unnamed;

/**
 * Holds the owner and the two ints so that the call in run can happen later on another thread.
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
