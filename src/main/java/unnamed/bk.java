package unnamed;

/**
 * Holds the owner and the two ints so that the call in run can happen later on another thread.
 */
class bk implements Runnable {
    final ActionHost c;
    final int a;
    final int b;

    bk(ActionHost owner, int id, int flags) {
        c = owner;
        a = id;
        b = flags;
    }

    @Override
    public void run() {
        c.performAction(c.host.getHandler(), null, this.a, b);
    }
}
