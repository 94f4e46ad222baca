/*
 * Status block held by ApiResponse: a numeric code, a status-code string and a message.
 */
package com.evmevo.android.meme.api;

public class ApiMeta {

    public int code;
    public String status_code;
    public String message;

}
