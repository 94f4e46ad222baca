package com.evmevo.android.meme.model.api;

/**
 * success() reads status, and getErrorMessage() reads errorMessage.
 */
public class ApiBaseResponse$Meta {
    public long timestamp;
    public String sid;
    public String status;
    public String errorCode;
    public String errorMessage;
}
