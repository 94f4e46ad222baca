/*
 * Base of the API response types here, giving each one its meta status block.
 */
package com.evmevo.android.meme.api;

public class ApiResponse {

    public ApiMeta meta;

}
