package com.evmevo.android.meme.ui.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.evmevo.android.memeful.R;

/**
 * Spinner shown while EditorBitmapSaver makes and saves the meme; the saver closes it.
 */
public class GeneratingImageProgressDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.meme_editor_generating));
        setCancelable(false);
        return dialog;
    }
}
