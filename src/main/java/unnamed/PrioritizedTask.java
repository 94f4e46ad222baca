/*
 * Download job for one Meme, carrying a creation number that orders it in PrioritizedDownloader's
 * queue.
 */
package unnamed;

import com.evmevo.android.meme.model.Meme;

public class PrioritizedTask implements Comparable, Runnable {
    final PrioritizedDownloader owner;
    private int sequenceNumber = 0;

    private Meme meme;
    private ReadyListener callback;

    public PrioritizedTask(PrioritizedDownloader owner, Meme meme, ReadyListener callback) {
        this.owner = owner;
        sequenceNumber = 0;

        this.meme = meme;
        this.callback = callback;

        // Taken from the shared counter, so each later task gets a larger number.
        sequenceNumber = PrioritizedDownloader.sequence.getAndIncrement();
    }

    public int compareSequenceTo(PrioritizedTask other) {
        // Reversed difference: for this = 5 and other = 7 it returns 2, so the newer task sorts
        // first and is taken first.
        return other.sequenceNumber - sequenceNumber;
    }

    @Override
    public int compareTo(Object o) {
        return compareSequenceTo((PrioritizedTask) o);
    }

    @Override
    public void run() {
        // For a meme that is already valid, nothing happens, and the callback is not called.
        if (!meme.isValid()) {
            meme.downloadPictures();

            if (callback != null) {
                callback.onReady();
            }
        }
    }
}
