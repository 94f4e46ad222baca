/*
 * Thread started after each decode that created a lock. After one second it deletes a lock that is
 * still present. Unless its task was stopped, it then tells waiting views to reload, with allDone
 * false.
 */
package unnamed;

import android.content.Context;

import java.io.File;

class LockCleanupThread extends Thread {
    final DecodeTask owner;
    final File lockFile;
    final Context context;

    LockCleanupThread(DecodeTask owner, File lockFile, Context context) {
        this.owner = owner;
        this.lockFile = lockFile;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // An interruption ends the wait early, and the check runs at once.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        // the lock file should have been removed by now
        if (lockFile.exists()) {
            lockFile.delete();
            if (!owner.stopped) {
                owner.retryLoad(context, false);
            }
        }
    }
}
