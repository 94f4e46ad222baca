/*
 * Holds a command code, a success flag and a message, none of them validated.
 */
package com.evmevo.android.meme.model.api.response;

public class BaseResponse {

	public BaseResponse() {
		super();
	}

	public int command;
	
	public boolean success;
	public String msg;
}
