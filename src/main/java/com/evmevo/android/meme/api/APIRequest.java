package com.evmevo.android.meme.api;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.IOException;

public class APIRequest{

	protected static final String TAG = "APIRequest";
	
	public static final String PATH_NEW_MEMES = "new";
	public static final String PATH_ALL_MEMES = "all";
	


	/**
	 * Get method
	 */
	public static void get( final String path, final APICallback callback ){
		
		// Each call starts a new thread, so all callbacks run off the caller's thread.
		// onStopRequest follows both success and failure, and an exception thrown inside onSuccess
		// also leads to onFail.
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.onStartRequest();
				try{

					HttpRequest request = HttpRequest.get( getAPIUrl(path) );
					// A non-2xx answer is a failure, not a body to cache.
					if( request.code() / 100 != 2 ){
						throw new IOException( "HTTP " + request.code() );
					}
					String result = request.body();
					callback.onSuccess( result );
					
				}catch( Exception e ){
					
					callback.onFail();
				}
				callback.onStopRequest();
			}
		}).start();
	}

	public static String getAPIUrl(String path) {
		return ApiClient.endpoint("https://picshare.example/api/m/", "/api/m/") + path;
	}
	
	public interface APICallback{
		void onStartRequest();
		void onSuccess( String body );
		void onFail();
		void onStopRequest();
	}
}
