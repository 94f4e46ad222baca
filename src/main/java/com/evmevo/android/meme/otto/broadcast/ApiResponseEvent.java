/*
 * Wraps any BaseResponse subclass in one event type, storing it with no check.
 */
package com.evmevo.android.meme.otto.broadcast;

import com.evmevo.android.meme.model.api.response.BaseResponse;

public class ApiResponseEvent {
	public ApiResponseEvent(BaseResponse response) {
		this.response = response;
	}

	public BaseResponse response;
}
