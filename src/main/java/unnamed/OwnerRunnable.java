package unnamed;

class OwnerRunnable implements Runnable {
    final ViewAnimationListener owner;

    OwnerRunnable(ViewAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This reads owner.view when the runnable runs, not when it is posted.
        Navigator.setLayerType(owner.view, 2, null);
    }
}
