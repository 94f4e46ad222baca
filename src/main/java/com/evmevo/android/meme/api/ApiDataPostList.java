/*
 * Response data that adds a list of ApiPost entries to ApiData.
 */
package com.evmevo.android.meme.api;

import java.util.List;

public class ApiDataPostList extends ApiData {

    public List<ApiPost> posts;

}
