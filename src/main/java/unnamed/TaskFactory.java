/*
 * Turns an incoming intent into a task chosen by its command extra. Only command 103 is known, and
 * it yields a TopPostsRequest constructed from the intent's list, group, paging and query extras.
 * Any other or missing command gives null, which callers must check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskFactory {

    private Context context;

    public TaskFactory(Context context) {
        this.context = context;
    }

    private TopPostsRequest buildTask(Intent intent) {

        // Missing extras fall back to list type 1 and query type 0; missing strings stay null.
        int listType = intent.getIntExtra("list_type", 1);
        String groupId = intent.getStringExtra("group_id");
        String olderThan = intent.getStringExtra("older_than");
        String newerThan = intent.getStringExtra("newer_than");
        int queryType = intent.getIntExtra("query_type", 0);
        Bundle extras = intent.getExtras();

        TopPostsRequest task = new TopPostsRequest(listType, groupId, olderThan, newerThan, queryType, extras);
        // Copies the callback key from the intent so that the reply intent from buildIntent
        // carries it back.
        task.readIntent(intent);
        return task;
    }

    public BaseTask createTask(Intent intent) {

        BaseTask task;
        switch (intent.getIntExtra("command", -1)) {
            case 103:
                task = buildTask(intent);
                break;
            default:
                task = null;
        }
        return task;
    }
}
