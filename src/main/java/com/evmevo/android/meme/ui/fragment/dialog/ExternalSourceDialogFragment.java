package com.evmevo.android.meme.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.evmevo.android.meme.ui.MemePickerActivity;
import com.evmevo.android.memeful.R;

import unnamed.AnalyticsTracker;
import unnamed.ExternalSourceAdapter;

/**
 * Where the user's own picture comes from: row 0 the gallery, row 1 the camera. Backing out of
 * it leaves the picker, which has nothing else to show in this mode.
 */
public class ExternalSourceDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.meme_picker_external_dialog_title)
                .setAdapter(new ExternalSourceAdapter(this), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        MemePickerActivity activity = (MemePickerActivity) getActivity();
        if (position == 0) {
            AnalyticsTracker.logExternalSource("gallery");
            activity.pickFromGallery();
        } else {
            AnalyticsTracker.logExternalSource("camera");
            activity.takePhoto();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }
}
