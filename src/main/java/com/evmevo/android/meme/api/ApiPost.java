/*
 * Plain post record with an id, title and URL, as listed by ApiDataPostList.
 */
package com.evmevo.android.meme.api;

public class ApiPost {

    public String id;
    public String title;
    public String url;

}
