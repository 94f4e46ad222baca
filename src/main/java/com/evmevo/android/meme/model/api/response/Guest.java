/*
 * Adds nothing to BaseResponse; only its type tells it apart.
 */
package com.evmevo.android.meme.model.api.response;

public class Guest extends BaseResponse {

	public Guest() {
		super();
	}
}
