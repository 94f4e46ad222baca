package com.evmevo.android.remoteconfig.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IdResources;
import unnamed.RemoteConfigManager;
import unnamed.ShareTestSupport;

/** A broadcast of the stand-in's remote config shows as a poster once; its close closes it. */
@RunWith(RobolectricTestRunner.class)
public class PosterDialogFragmentTest {

    @Test
    public void broadcastShowsOnceAndCloseClosesIt() throws Exception {
        ShareTestSupport.startApp();
        RemoteConfigManager.refreshConfigAsync(RuntimeEnvironment.getApplication(), false);
        RemoteConfigManager config = RemoteConfigManager.getInstance(RuntimeEnvironment.getApplication());
        ShareTestSupport.await(() -> config.getBroadcasts() != null);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager manager = activity.getSupportFragmentManager();
        PosterDialogFragment.showBroadcast(activity);
        ShareTestSupport.await(() -> manager.findFragmentByTag("poster") != null);
        Dialog dialog = ((PosterDialogFragment) manager.findFragmentByTag("poster")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New templates", ((TextView) dialog.findViewById(IdResources.poster_text1)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(IdResources.poster_button).getVisibility());

        dialog.findViewById(IdResources.poster_close).performClick();
        ShareTestSupport.await(() -> manager.findFragmentByTag("poster") == null);
        assertFalse(dialog.isShowing());

        PosterDialogFragment.showBroadcast(activity);
        ShareTestSupport.await(() -> true);
        assertNull(manager.findFragmentByTag("poster"));
    }
}
