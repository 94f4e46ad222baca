/*
 * Base for work run by the API service: the task's command and context are set before it runs, and
 * run forwards to executeTask. buildResponse creates a response chosen by the subclass and stamps
 * it with the command, so listeners can tell which request it answers.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.meme.model.api.response.BaseResponse;

public abstract class ApiTask implements Runnable {

    protected Context context;
    /**
     * Stays -1 in every response if setCommand is never called.
     */
    private int command = -1;

    protected abstract void executeTask(Context context);

    public ApiTask(){
    }

    protected BaseResponse createResponse(){
        return new BaseResponse();
    }

    public void setCommand(int command){
        this.command = command;
    }

    @Override
    public void run(){
        executeTask(context);
    }

    public void setContext(Context c){
        this.context = c;
    }

    protected void attachCommand(BaseResponse response){
        response.command = command;
    }

    protected BaseResponse buildResponse(){
        BaseResponse r = createResponse();
        attachCommand(r);
        return r;
    }
}
