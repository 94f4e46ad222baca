/*
 * Maps the "command" extra of a service intent to a task, reading each command's own extras. 100
 * gives guest auth, 200 a post list, 201 a search, 202 a collection's posts and 300 the
 * collections list. Any other value, including a missing extra read as -1, yields null.
 */
package unnamed;

import android.content.Intent;

public class ApiTaskFactory extends BaseApiTaskFactory {

    private ApiTask buildListTask(Intent intent){
        String listKey = intent.getStringExtra("list_key");
        // A missing "type" defaults to 0, so the request is treated as load more rather than
        // refresh; the same holds in the search and collection builders.
        int type = intent.getIntExtra("type", 0);

        return new PostListTask(listKey, type);
    }

    private ApiTask buildSearchTask(Intent intent){
        String query = intent.getStringExtra("query");
        int type = intent.getIntExtra("type", 0);

        return new SearchPostTask(query, type);
    }

    private ApiTask buildCollectionTask(Intent intent){
        String id = intent.getStringExtra("id");
        int type = intent.getIntExtra("type", 0);

        return new CollectionPostTask(id, type);
    }

    private ApiTask buildCollectionsTask(Intent intent){
        return new CollectionsTask();
    }

    @Override
    public ApiTask createTask(Intent intent){
        ApiTask task = null;

        int command = intent.getIntExtra("command", -1);
        switch(command){
            case 100:
                task = buildGuestTask(intent);
                break;

            case 200:
                task = buildListTask(intent);
                break;

            case 201:
                task = buildSearchTask(intent);
                break;

            case 202:
                task = buildCollectionTask(intent);
                break;

            case 300:
                task = buildCollectionsTask(intent);
                break;
        }
        // Null for unrecognised commands, so callers must check before running the task.
        return task;
    }

    public ApiTask buildGuestTask(Intent intent){
        return new GuestAuthTask();
    }

}
