/*
 * BaseResponse that also records a list key and an int type, both stored unchecked from the
 * constructor.
 */
package com.evmevo.android.meme.model.api.response;

public class PostListResponse extends BaseResponse {
    public PostListResponse(String listKey, int type) {
        super();

        this.type = type;
        this.listKey = listKey;
    }

    public String listKey;
	public int type;
}
