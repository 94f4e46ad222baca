/*
 * Response holding a meta block. success() is true only when meta and its status are non-null and
 * the status equals "Success" ignoring case, so an empty status counts as failure.
 */
package com.evmevo.android.meme.model.api;

public class ResponseData {

	public ResponseData() {
		super();
	}

	public Meta meta;
	
	public boolean success() {
		return meta != null && meta.status != null ? 
				meta.status.equalsIgnoreCase("Success") : false;
		
	}

	/**
	 * Same fields as ApiBaseResponse.Meta, but a separate, unrelated type.
	 */
	public static class Meta {
		public String errorMessage;
		public long timestamp;
		public String sid;
		public String status;
		public String errorCode;
	}
}
