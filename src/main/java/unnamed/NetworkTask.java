/*
 * Template for tasks that call the web API: executeTask runs callApi and turns the outcome into
 * one ApiResponseEvent, success or failure. Network I/O errors also post a NetworkErrorEvent
 * before the failure broadcast. Subclasses supply callApi and may override createResponse, canRun
 * and the handle hooks. errorMessage carries the text set for HTTP 4xx and 5xx into markFailure.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.meme.api.ApiResponse;
import com.evmevo.android.meme.model.api.response.BaseResponse;
import com.evmevo.android.meme.otto.api.NetworkErrorEvent;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class NetworkTask extends ApiTask {

    private AppController appController;
    /**
     * Stays null for network errors, other exceptions and statuses outside 400 and above, so those
     * failure responses carry a null msg.
     */
    private String errorMessage = null;
	
	public NetworkTask() {
        appController = AppController.getInstance();
	}

    protected void markSuccess(Context context, BaseResponse response){
        response.success = true;
    }

    @Override
    protected final void executeTask(Context context){
        if(canRun(context)){
            try{
                // Returns after handleSuccess; every failure path reaches exactly one handler
                // below.
                callApi();//task implementation here
                handleSuccess(context);
                return;

            }catch(RetrofitError re){

                //Retrofit network error (i/o, device related errors etc) and not Http
                if(re.isNetworkError()){
                    // No return here, so a network error also reaches handleFailure and broadcasts
                    // a failure response.
                    appController.post(new NetworkErrorEvent());
                }else{
                    //Http
                    ApiResponse response;
                    try {
                        response = (ApiResponse)re.getBodyAs(ApiResponse.class);
                    } catch (RuntimeException notJson) {
                        // A body that isn't JSON (a proxy's HTML error page): the status decides.
                        response = null;
                    }
                    Response httpResponse = re.getResponse();

                    if(httpResponse != null){
                        int httpStatus = httpResponse.getStatus();
                        // For example, 404 or 400 sets the client message and goes to
                        // handleClientError.
                        if(httpStatus >= 400 && httpStatus < 500){
                            //Not found, Bad request, also client side errors e.g; wrong form type, invalid json body
                            errorMessage = "Something went wrong, please try again later.";
                            handleClientError(context);
                            return;
                        }
                        // For example, 503 goes to handleServerError. A status below 400, such as
                        // 302, or a missing response falls through to handleFailure with no
                        // message.
                        if(httpStatus >= 500){
                            //Internal server error
                            errorMessage = "Unable to connect at the moment.";
                            handleServerError(context);
                            return;
                        }
                    }
                }
            }catch(Exception e){
                // Any other exception, such as a NullPointerException from a missing field in
                // callApi, is logged and then reported through handleFailure.
                e.printStackTrace();
            }
            handleFailure(context);
        }
    }
	
	protected void markFailure(Context context, BaseResponse response){
        response.success = false;
        response.msg = errorMessage;
    }

    protected abstract void callApi();

    protected void handleSuccess(Context context){
        BaseResponse response = buildResponse();
        markSuccess(context, response);
        appController.postBroadcast(new ApiResponseEvent(response));
    }

    protected void handleFailure(Context context){
        BaseResponse response = buildResponse();
        markFailure(context, response);
        appController.postBroadcast(new ApiResponseEvent(response));
    }

    /**
     * Both error hooks delegate to handleFailure by default; subclasses can override them to treat
     * client and server errors differently.
     */
    protected void handleClientError(Context context){
        handleFailure(context);
    }

    protected void handleServerError(Context context){
        handleFailure(context);
    }

    /**
     * When false, executeTask does nothing at all, and no response is broadcast.
     */
    protected boolean canRun(Context context){
        return true;
    }

}
