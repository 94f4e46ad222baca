package com.evmevo.android.meme.model.api;

/**
 * Same fields as ApiBaseResponse$Meta, but a separate, unrelated type.
 */
public class ResponseData$Meta {
    public String errorMessage;
    public long timestamp;
    public String sid;
    public String status;
    public String errorCode;
}
