package unnamed;

import android.content.Intent;

public abstract class TaskFactory2 {

    /**
     * Implementations may return null for an unknown command, as ApiTaskFactory does.
     */
    public abstract ApiTask createTask(Intent intent);

}
