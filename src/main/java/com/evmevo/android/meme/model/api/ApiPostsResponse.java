/*
 * Adds to the base response a data object whose type declares no fields.
 */
package com.evmevo.android.meme.model.api;

public class ApiPostsResponse extends ApiBaseResponse {

    // ----- Response object
    public Data data;

    // data
    public static class Data {

    }
}
