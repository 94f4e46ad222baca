/*
 * An abstract dialog fragment that shows a grid of share actions and a "more" button; subclasses
 * supply the share data through getShareData(). onCreate must run before onCreateDialog. It
 * creates the six-item adapter and the item-click listener, and starts a ShareActionLoader on a
 * separate thread with this fragment. onCreateDialog then inflates the layout, wires the adapter
 * and listeners into it, and wraps it in an AlertDialog whose title comes from the share data.
 * getAdapter gives other classes access to a dialog's private adapter.
 */
package com.evmevo.android.lib.smart_share.integration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import unnamed.ResourceIds;
import unnamed.ResourceLayouts;
import unnamed.ShareActionAdapter;
import unnamed.ShareActionData;
import unnamed.ShareActionLoader;
import unnamed.ShareMoreClickListener;
import unnamed.ShareItemClickListener;

public abstract class ShareActionDialogFragment extends DialogFragment {
	private ShareActionAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;

	/**
	 * Assigned each time the dialog view is created, so it is null before onCreateDialog runs.
	 */
	public Button moreButton;

	public abstract ShareActionData getShareData();

	private View createDialogView() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, because the AlertDialog attaches the view through setView.
		View view = inflater.inflate(ResourceLayouts.ss_dialog, null);
		moreButton = (Button) view.findViewById(ResourceIds.smart_share_more);
		moreButton.setOnClickListener(new ShareMoreClickListener(this));

		GridView gridView = (GridView) view.findViewById(ResourceIds.grid);
		// Both the adapter and the listener come from onCreate; if that has not run, the grid gets
		// null for both.
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);

		return view;
	}

	public static ShareActionAdapter getAdapter(ShareActionDialogFragment dialog) {
		return dialog.adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new ShareActionAdapter();
		adapter.enableLimit();
		// The adapter is limited to six entries.
		adapter.setMaxCount(6);

		// Loading runs off the main thread and starts before onCreateDialog has built the grid.
		new Thread(new ShareActionLoader(this)).start();
		itemClickListener = new ShareItemClickListener(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// A null title leaves the dialog without one.
		String title = getShareData().getDialogTitle();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if(title != null) {
			builder.setTitle(title);
		}
		builder.setView(createDialogView());

		AlertDialog dialog = builder.create();
		// A tap outside the dialog dismisses it.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

}
