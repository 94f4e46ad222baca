/*
 * Requests a guest token and stores its access token and expiry in SessionPrefs, answering with a
 * Guest response.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiAuth;
import com.evmevo.android.meme.api.ApiAuth.ApiToken;
import com.evmevo.android.meme.api.ApiClient;
import com.evmevo.android.meme.model.api.response.BaseResponse;
import com.evmevo.android.meme.model.api.response.Guest;

public class GuestAuthTask extends NetworkTask {

    public GuestAuthTask() {
    }

    @Override
    protected BaseResponse createResponse(){
        return new Guest();
    }

    @Override
    protected void callApi(){
        ApiAuth response = ApiClient.getApi().authGuest();

        // A null body or null data skips saving but still counts as success, since nothing is
        // thrown.
        if (response != null && response.data != null) {
            ApiToken token = response.data.token;

            SessionPrefs.saveUserToken(token.access_token, 1, token.expiry_ts);
        }
    }
}
