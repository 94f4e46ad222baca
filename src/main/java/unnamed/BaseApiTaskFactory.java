/*
 * Abstract contract for turning a service intent into an ApiTask, implemented by ApiTaskFactory.
 */
package unnamed;

import android.content.Intent;

public abstract class BaseApiTaskFactory {

    public abstract ApiTask createTask(Intent intent);

}
