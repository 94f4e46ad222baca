package com.evmevo.android.meme.model.api;

public class ResponseData {

	public ResponseData() {
		super();
	}

	public ResponseData$Meta meta;
	
	public boolean success() {
		// Unlike ApiBaseResponse, this match ignores case, and an empty status simply fails.
		return meta != null && meta.status != null ? 
				meta.status.equalsIgnoreCase("Success") : false;
		
	}
}
