/*
 * Response carrying a Meme array in data, plus the inherited meta status.
 */
package com.evmevo.android.meme.model.api;

import com.evmevo.android.meme.model.Meme;

public class RemoteList extends ResponseData {

	public RemoteList() {
		super();
	}
	
	public Meme[] data;
}
