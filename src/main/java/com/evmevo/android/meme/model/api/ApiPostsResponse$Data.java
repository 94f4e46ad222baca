package com.evmevo.android.meme.model.api;

// data
public class ApiPostsResponse$Data {

}
