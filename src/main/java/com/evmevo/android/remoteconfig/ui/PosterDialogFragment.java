package com.evmevo.android.remoteconfig.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmevo.android.memeful.R;
import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;

import unnamed.AppController;
import unnamed.BasePosterView;
import unnamed.GsonHolder;
import unnamed.PosterCallback;
import unnamed.PosterDismissClickListener;
import unnamed.PosterDismissListener;
import unnamed.RemoteConfigManager;

/**
 * Shows a broadcast of the remote config as a poster over a dimmed backdrop. Each broadcast is
 * shown once: its id is remembered when it is put up. A tap on the backdrop, the close button,
 * the button or the auto-dismiss timer closes it; the button also opens the broadcast's url.
 */
public class PosterDialogFragment extends DialogFragment implements PosterDismissListener, PosterCallback {
    private static final String TAG = "poster";

    private ApiBroadcast broadcast;
    private BasePosterView poster;

    /**
     * Puts up the first broadcast of the last remote config not shown before, if any.
     */
    public static void showBroadcast(FragmentActivity activity) {
        ApiBroadcast[] broadcasts = RemoteConfigManager.getInstance(activity).getBroadcasts();
        if (broadcasts == null) {
            return;
        }
        SharedPreferences shown = activity.getSharedPreferences("remote_config_posters", Context.MODE_PRIVATE);
        for (ApiBroadcast item : broadcasts) {
            if (item != null && !shown.getBoolean(item.id, false)) {
                shown.edit().putBoolean(item.id, true).apply();
                PosterDialogFragment fragment = new PosterDialogFragment();
                Bundle args = new Bundle();
                args.putString("broadcast", GsonHolder.toJson(item));
                fragment.setArguments(args);
                FragmentManager manager = activity.getSupportFragmentManager();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcast = GsonHolder.fromJson(getArguments().getString("broadcast"), ApiBroadcast.class);
        poster = new ImagePosterView();
        poster.setContent(broadcast, this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout backdrop = new FrameLayout(getActivity());
        backdrop.setBackgroundResource(R.color.rc_poster_backdrop);
        backdrop.setOnClickListener(new PosterDismissClickListener(this));
        backdrop.addView(poster.createView(getActivity(), this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(backdrop);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        poster.notifyImpression();
    }

    public void dismissPoster() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss() {
        dismissPoster();
    }

    /**
     * The poster is remembered as shown when it is put up, so nothing is left to do here.
     */
    @Override
    public void onImpression() {
    }

    @Override
    public void onButtonClick() {
        if (broadcast.url != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(broadcast.url)));
            } catch (ActivityNotFoundException e) {
                // Nothing opens the address; the poster still closes.
            }
        }
    }

    /**
     * Poster whose image comes through the app's image loader.
     */
    static class ImagePosterView extends BasePosterView {
        @Override
        public void loadImage(ImageView imageView, String imageUrl) {
            AppController.getInstance().getMediaLoader().loadImage(imageUrl, imageView, null);
        }
    }
}
